// Part of the Cloud Firestore stand-in (com.google.firebase:firebase-firestore), not the real library:
// how values are stored, compared, and turned into and out of the app's model classes.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

/**
 * Stored values are null, Boolean, Long, Double, String, [Timestamp], [DocumentReference], lists and
 * maps. Writing turns Int/Short/Byte into Long, Float into Double, Date into Timestamp, an enum into
 * its name and any other object into a map of its instance fields (by field name, i.e. the Kotlin
 * property name). Reading into a class builds it with its no-argument constructor (a Kotlin class
 * whose parameters all have defaults has one) and sets each field the document holds, converting
 * numbers, Timestamp/Date, enums, lists, maps and nested classes; fields the class lacks are skipped.
 */
internal object DocumentMapper {
    /** What [getPath] returns for a field the data does not hold. */
    val Absent = Any()

    @Suppress("UNCHECKED_CAST")
    fun encodeDocument(data: Any): Map<String, Any?> = encode(data) as? Map<String, Any?>
        ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object, but it was of type: ${data.javaClass.name}")

    /**
     * Chars are stored as strings and arrays as lists here. Firestore's mapper throws for both and
     * asks for Strings and Lists.
     */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is DocumentReference, is FieldValue -> value
        is Long, is Int, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> (value as Number).toDouble()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) ->
            (k as? String ?: throw IllegalArgumentException("Maps with non-string keys are not supported")) to encode(v)
        }
        is Collection<*> -> value.map { encode(it) }
        is Array<*> -> value.map { encode(it) }
        else -> {
            val type = value.javaClass
            require(!type.name.startsWith("java.") && !type.name.startsWith("kotlin.") && !type.name.startsWith("android.")) {
                "Could not serialize object. Serializing ${type.simpleName} is not supported"
            }
            // Keys are raw field names, so a Kotlin property isActive is stored as "isActive".
            // Firestore names properties by getter with get/is dropped ("active"), and it honours
            // @Exclude and @PropertyName, which this ignores.
            fields(type).associateTo(LinkedHashMap<String, Any?>()) { it.name to encode(it.get(value)) }
        }
    }

    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return decode(data, valueType) as T
    }

    private fun decode(value: Any?, type: Type): Any? {
        if (type is WildcardType) return decode(value, type.upperBounds[0])
        if (value == null) return null
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            return when {
                Iterable::class.java.isAssignableFrom(raw) ->
                    (value as? List<*> ?: fail(value, type)).map { decode(it, type.actualTypeArguments[0]) }
                Map::class.java.isAssignableFrom(raw) -> (value as? Map<*, *> ?: fail(value, type)).entries
                    .associateTo(LinkedHashMap<Any?, Any?>()) { (k, v) -> k to decode(v, type.actualTypeArguments[1]) }
                else -> decode(value, raw)
            }
        }
        val cls = type as? Class<*> ?: return value
        return when {
            cls == Any::class.java -> value
            cls == String::class.java -> value as? String ?: fail(value, type)
            // A Long outside the Int range wraps here. Firestore throws an out-of-range error
            // instead.
            cls == Int::class.javaPrimitiveType || cls == Int::class.javaObjectType -> (value as? Number ?: fail(value, type)).toInt()
            cls == Long::class.javaPrimitiveType || cls == Long::class.javaObjectType -> (value as? Number ?: fail(value, type)).toLong()
            cls == Double::class.javaPrimitiveType || cls == Double::class.javaObjectType -> (value as? Number ?: fail(value, type)).toDouble()
            cls == Float::class.javaPrimitiveType || cls == Float::class.javaObjectType -> (value as? Number ?: fail(value, type)).toFloat()
            cls == Boolean::class.javaPrimitiveType || cls == Boolean::class.javaObjectType -> value as? Boolean ?: fail(value, type)
            cls == Date::class.java -> (value as? Timestamp)?.toDate() ?: value as? Date ?: fail(value, type)
            cls == Timestamp::class.java -> value as? Timestamp ?: (value as? Date)?.let { Timestamp(it) } ?: fail(value, type)
            cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail(value, type)
            cls.isInstance(value) -> value
            value is Map<*, *> -> decodeBean(value, cls)
            else -> fail(value, type)
        }
    }

    private fun decodeBean(data: Map<*, *>, cls: Class<*>): Any {
        val constructor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${cls.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        for (field in fields(cls)) {
            if (!data.containsKey(field.name)) continue
            val value = decode(data[field.name], field.genericType)
            if (value != null || !field.type.isPrimitive) field.set(instance, value)
        }
        return instance
    }

    private fun fail(value: Any, type: Type): Nothing =
        throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to $type")

    private fun fields(cls: Class<*>): List<Field> = generateSequence(cls) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }
        .onEach { it.isAccessible = true }
        .toList()

    /** The value at a dotted field path, or [Absent]. */
    fun getPath(data: Map<String, Any?>?, path: String): Any? {
        var current: Any? = data
        for (part in path.split('.')) {
            val map = current as? Map<*, *> ?: return Absent
            if (!map.containsKey(part)) return Absent
            current = map[part]
        }
        return current
    }

    /** Puts [value] at a dotted field path of [target], applying field values against the same path of [old]. */
    @Suppress("UNCHECKED_CAST")
    fun setPath(target: MutableMap<String, Any?>, path: String, value: Any?, old: Map<String, Any?>?) {
        val head = path.substringBefore('.')
        if (head == path) {
            target[path] = resolve(value, getPath(old, path).takeIf { it !== Absent })
            return
        }
        val child = LinkedHashMap((target[head] as? Map<String, Any?>).orEmpty())
        setPath(child, path.substringAfter('.'), value, old?.get(head) as? Map<String, Any?>)
        target[head] = child
    }

    /** [new] laid over [old]: maps merge field by field, everything else replaces. */
    @Suppress("UNCHECKED_CAST")
    fun merge(old: Map<String, Any?>?, new: Map<String, Any?>): Map<String, Any?> =
        LinkedHashMap(old.orEmpty()).apply {
            for ((key, value) in new) {
                val previous = this[key]
                this[key] = if (value is Map<*, *> && previous is Map<*, *>) {
                    merge(previous as Map<String, Any?>, value as Map<String, Any?>)
                } else {
                    resolve(value, previous)
                }
            }
        }

    /** Replaces field values (such as [FieldValue.arrayUnion]) in [value] by what they make of [old]. */
    fun resolve(value: Any?, old: Any?): Any? = when (value) {
        is FieldValue.ArrayUnion -> ArrayList((old as? List<*>).orEmpty()).apply {
            value.elements.forEach { element -> if (none { valuesEqual(it, element) }) add(element) }
        }
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) ->
            k as String to resolve(v, (old as? Map<*, *>)?.get(k))
        }
        else -> value
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    fun rank(value: Any?): Int = when (value) {
        Absent -> -1
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is DocumentReference -> 5
        is List<*> -> 6
        else -> 7
    }

    fun compareValues(a: Any?, b: Any?): Int {
        val byType = rank(a).compareTo(rank(b))
        if (byType != 0) return byType
        // Firestore puts NaN before all numbers, orders strings by UTF-8 bytes and orders maps by
        // their entries. Here NaN sorts last, strings compare by UTF-16 units, and all maps tie.
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val other = b as List<*>
                a.indices.take(other.size).map { compareValues(a[it], other[it]) }.firstOrNull { it != 0 }
                    ?: a.size.compareTo(other.size)
            }
            else -> 0
        }
    }

    fun valuesEqual(a: Any?, b: Any?): Boolean =
        if (a is Map<*, *> || b is Map<*, *>) a == b else rank(a) == rank(b) && compareValues(a, b) == 0
}
