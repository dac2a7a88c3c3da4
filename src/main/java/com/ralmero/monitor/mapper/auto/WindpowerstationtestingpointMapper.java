/*
 * Gives MyBatis-Plus CRUD queries for Windpowerstationtestingpoint rows through the inherited
 * BaseMapper methods.
 */
package com.ralmero.monitor.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;

public interface WindpowerstationtestingpointMapper extends BaseMapper<Windpowerstationtestingpoint> {

}
