package com.ralmero.monitor.service.auto.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ralmero.monitor.mapper.auto.WindpowerstationMapper;
import com.ralmero.monitor.model.auto.Windpowerstation;
import com.ralmero.monitor.service.auto.IWindpowerstationService;

import org.springframework.stereotype.Service;

/**
 * Implements IWindpowerstationService through WindpowerstationMapper.
 */
@Service
public class WindpowerstationServiceImpl extends ServiceImpl<WindpowerstationMapper, Windpowerstation> implements IWindpowerstationService {

}
