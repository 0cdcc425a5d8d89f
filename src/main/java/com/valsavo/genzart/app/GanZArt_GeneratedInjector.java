/*
 * Declares one method, injectGanZArt, taking a GanZArt instance and returning nothing.
 */
package com.valsavo.genzart.app;

public interface GanZArt_GeneratedInjector {
    void injectGanZArt(GanZArt ganZArt);
}
