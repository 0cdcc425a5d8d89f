/*
 * Publishes elapsed time as text in a StateFlow, refreshed about every 20 ms by a loop running in
 * the scope passed to init. init must be called before start, because start launches nothing while
 * the scope is null. start restarts the count from zero, and cancel stops the loop and resets the
 * text to DEFAULT_TIME.
 */
package com.valsavo.genzart.service

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TimeTickerService @Inject constructor() {

    private var scope: CoroutineScope? = null
    private var tickerJob: Job? = null
    private var startTime = System.currentTimeMillis()
    private val _ticker = MutableStateFlow(DEFAULT_TIME)
    private val ticker = _ticker.asStateFlow()

    private fun format(timestamp: Long): String {
        val minutes = timestamp / 60000
        val remainder = timestamp % 60000
        // The minutes part appears only from one minute up, and milliseconds are padded to three
        // digits: 83456 gives "1m 23.456" and 5007 gives "5.007".
        return (if (minutes > 0) "${minutes}m " else "") + "${remainder / 1000}.${(remainder % 1000).toString().padStart(3, '0')}"
    }

    private fun getFormattedTimeFromStart(): String = format(System.currentTimeMillis() - startTime)

    fun cancel() {
        tickerJob?.cancel()
        _ticker.value = DEFAULT_TIME
    }

    fun getTicker(): StateFlow<String> = ticker

    fun init(scope: CoroutineScope) {
        this.scope = scope
    }

    fun start() {
        // Cancelling the old job first ensures only one loop writes to the ticker after a restart.
        tickerJob?.cancel()
        tickerJob = scope?.launch {
            // The start time is reset inside the coroutine, so counting begins when the loop
            // actually runs.
            startTime = System.currentTimeMillis()
            while (true) {
                _ticker.value = getFormattedTimeFromStart()
                delay(20)
            }
        }
    }

    companion object {
        private const val DEFAULT_TIME = "0"
    }
}
