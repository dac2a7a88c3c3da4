package com.ralmero.monitor.service.auto;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ralmero.monitor.model.auto.Windpowerstation;

/**
 * Service over Windpowerstation rows; all operations come from IService.
 */
public interface IWindpowerstationService extends IService<Windpowerstation> {

}
