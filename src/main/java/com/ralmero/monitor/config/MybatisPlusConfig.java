/*
 * Registers the MyBatis-Plus pagination interceptor as a Spring bean, so mapper queries given a
 * page argument fetch just that page.
 */
package com.ralmero.monitor.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MybatisPlusConfig {

    /**
     * 分页插件
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
