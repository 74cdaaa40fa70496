package com.telrilin.projectx.net.operation;

/**
 * Operation type paired with its data.
 */
public final class Operation {
    public OperationType type;
    public OperationData data;

    @Override
    public final String toString() {
        return "Operation [type=" + type + ", data=" + data + "]";
    }
}
