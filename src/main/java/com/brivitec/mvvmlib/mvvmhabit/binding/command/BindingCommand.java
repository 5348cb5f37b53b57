package com.brivitec.mvvmlib.mvvmhabit.binding.command;

/**
 * A click command bound from a layout; execute() runs the action if there is one.
 */
public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
