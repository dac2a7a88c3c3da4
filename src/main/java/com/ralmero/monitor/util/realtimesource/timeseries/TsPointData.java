/*
 * Pairs a tag name with one GeneralTsData sample, and infers the sample's TsDataType from
 * whichever of its optional values is present.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TsPointData {

    private String tagName;

    private GeneralTsData tsData;

    /**
     * The checks run in a fixed order, so the first present value decides the type. If none is
     * present, DOUBLE is returned, the same as for a real double value.
     */
    public TsDataType findDataType() {
        if (tsData.getDoubleValue().isPresent()) {
            return TsDataType.DOUBLE;
        }

        if (tsData.getBooleanValue().isPresent()) {
            return TsDataType.BOOLEAN;
        }

        if (tsData.getLongValue().isPresent()) {
            return TsDataType.LONG;
        }

        if (tsData.getStringValue().isPresent()) {
            return TsDataType.STRING;
        }

        if (tsData.getBlobValue().isPresent()) {
            return TsDataType.BLOB;
        }

        if (tsData.getCoordinateValue().isPresent()) {
            return TsDataType.COORDINATE;
        }

        return TsDataType.DOUBLE;
    }
}
