package com.ralmero.monitor.service.auto;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;

/**
 * Service over Windpowerstationtestingpoint rows; all operations come from IService.
 */
public interface IWindpowerstationtestingpointService extends IService<Windpowerstationtestingpoint> {

}
