package com.ralmero.monitor.service.auto.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ralmero.monitor.mapper.auto.WindpowerstationtestingpointMapper;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint;
import com.ralmero.monitor.service.auto.IWindpowerstationtestingpointService;

import org.springframework.stereotype.Service;

/**
 * Implements IWindpowerstationtestingpointService through WindpowerstationtestingpointMapper.
 */
@Service
public class WindpowerstationtestingpointServiceImpl extends ServiceImpl<WindpowerstationtestingpointMapper, Windpowerstationtestingpoint> implements IWindpowerstationtestingpointService {

}
