/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.valsavo.genzart.app;

public final class GanZArt_ComponentTreeDeps {
}
