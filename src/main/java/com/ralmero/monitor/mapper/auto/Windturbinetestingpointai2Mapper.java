/*
 * Gives MyBatis-Plus CRUD queries for Windturbinetestingpointai2 rows through the inherited
 * BaseMapper methods.
 */
package com.ralmero.monitor.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ralmero.monitor.model.auto.Windturbinetestingpointai2;

public interface Windturbinetestingpointai2Mapper extends BaseMapper<Windturbinetestingpointai2> {

}
