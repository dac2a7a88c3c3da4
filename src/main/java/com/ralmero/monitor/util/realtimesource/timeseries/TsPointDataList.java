/*
 * Pairs one tag name with a list of GeneralTsData samples; Lombok generates the accessors and both
 * constructors.
 */
package com.ralmero.monitor.util.realtimesource.timeseries;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TsPointDataList {

    private String tagName;

    private List<GeneralTsData> tsDataList;
}
