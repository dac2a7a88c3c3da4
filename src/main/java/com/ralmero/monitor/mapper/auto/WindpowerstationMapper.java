/*
 * Gives MyBatis-Plus CRUD queries for Windpowerstation rows through the inherited BaseMapper
 * methods.
 */
package com.ralmero.monitor.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ralmero.monitor.model.auto.Windpowerstation;

public interface WindpowerstationMapper extends BaseMapper<Windpowerstation> {

}
