package com.ralmero.monitor.service.auto;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;

/**
 * Service over Windpowerstationtestingpoint2 rows; all operations come from IService.
 */
public interface IWindpowerstationtestingpoint2Service extends IService<Windpowerstationtestingpoint2> {

}
