package com.ralmero.monitor.util.realtimesource.timeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TsPointDataTest {

    /**
     * Only the type and value vary between cases; the name and the other two fields stay fixed.
     */
    private static TsDataType kindOf(TsDataType type, Object value) {
        return new TsPointData("a", new GeneralTsData(1L, (short) 0, type, value)).findDataType();
    }

    @Test
    void findDataTypeReportsTheKindHeldOrDouble() {
        assertEquals(TsDataType.BOOLEAN, kindOf(TsDataType.BOOLEAN, true));
        assertEquals(TsDataType.LONG, kindOf(TsDataType.LONG, 5L));
        assertEquals(TsDataType.STRING, kindOf(TsDataType.STRING, "x"));
        assertEquals(TsDataType.BLOB, kindOf(TsDataType.BLOB, new byte[] {1}));
        assertEquals(TsDataType.COORDINATE, kindOf(TsDataType.COORDINATE, new double[] {120.1, 30.2}));
        // With a null value the declared LONG is not reported; DOUBLE is the expected fallback.
        assertEquals(TsDataType.DOUBLE, kindOf(TsDataType.LONG, null));
    }
}
