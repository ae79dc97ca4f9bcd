/*
 * Empty abstract base type that declares no state or behavior for subclasses.
 */
package app.core;

public abstract class ScanResultBase {}
