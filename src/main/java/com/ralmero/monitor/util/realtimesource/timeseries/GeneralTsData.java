package com.ralmero.monitor.util.realtimesource.timeseries;

import java.util.Optional;

/**
 * One sample holding a value of one kind; only the getter of that kind returns it.
 */
public class GeneralTsData extends BasicTsData {

    private final TsDataType dataType;

    private final Object value;

    /**
     * value must be of the Java type that dataType's getter returns; a null value reads as empty.
     */
    public GeneralTsData(long ts, short status, TsDataType dataType, Object value) {
        super(ts, status);
        this.dataType = dataType;
        this.value = value;
    }

    public Optional<Double> getDoubleValue() {
        return valueOf(TsDataType.DOUBLE);
    }

    public Optional<Boolean> getBooleanValue() {
        return valueOf(TsDataType.BOOLEAN);
    }

    public Optional<Long> getLongValue() {
        return valueOf(TsDataType.LONG);
    }

    public Optional<String> getStringValue() {
        return valueOf(TsDataType.STRING);
    }

    public Optional<byte[]> getBlobValue() {
        return valueOf(TsDataType.BLOB);
    }

    /**
     * A coordinate is held as a double array, for example {longitude, latitude}.
     */
    public Optional<double[]> getCoordinateValue() {
        return valueOf(TsDataType.COORDINATE);
    }

    @SuppressWarnings("unchecked")
    private <T> Optional<T> valueOf(TsDataType type) {
        // A kind mismatch gives empty, not an exception; the erased cast checks nothing here, so a
        // wrongly typed value fails only where the caller uses it.
        return dataType == type ? Optional.ofNullable((T) value) : Optional.empty();
    }
}
