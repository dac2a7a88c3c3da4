/*
 * Gives MyBatis-Plus CRUD queries for Windpowerstationtestingpoint2 rows through the inherited
 * BaseMapper methods.
 */
package com.ralmero.monitor.mapper.auto;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;

public interface Windpowerstationtestingpoint2Mapper extends BaseMapper<Windpowerstationtestingpoint2> {


}
