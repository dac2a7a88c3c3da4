package com.ralmero.monitor.service.auto.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ralmero.monitor.mapper.auto.Windpowerstationtestingpoint2Mapper;
import com.ralmero.monitor.model.auto.Windpowerstationtestingpoint2;
import com.ralmero.monitor.service.auto.IWindpowerstationtestingpoint2Service;

import org.springframework.stereotype.Service;

/**
 * Implements IWindpowerstationtestingpoint2Service through Windpowerstationtestingpoint2Mapper.
 */
@Service
public class Windpowerstationtestingpoint2ServiceImpl extends ServiceImpl<Windpowerstationtestingpoint2Mapper, Windpowerstationtestingpoint2> implements IWindpowerstationtestingpoint2Service {

}
