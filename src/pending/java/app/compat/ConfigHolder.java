/*
 * Mutable holder for one ContractCallback, null until assigned.
 */
package app.compat;

import contract.ContractCallback;

public final class ConfigHolder
{
	public ContractCallback callback;
}
