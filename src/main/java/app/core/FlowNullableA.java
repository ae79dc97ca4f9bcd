/*
 * Empty abstract class; ProtoConfigurator registers FlowNullableAEncoder under its class key.
 */
package app.core;

public abstract class FlowNullableA {}
