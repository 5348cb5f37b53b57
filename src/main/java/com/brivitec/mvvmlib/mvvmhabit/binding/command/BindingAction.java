/*
 * Callback that BindingCommand.execute runs for a bound click.
 */
package com.brivitec.mvvmlib.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
