/*
 * Starts the Spring Boot application; the mapper scan registers every MyBatis mapper interface
 * under the mapper package as a bean.
 */
package com.ralmero.monitor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.ralmero.monitor.mapper")
public class Monitor8083Main {

    public static void main(String[] args) {
        SpringApplication.run(Monitor8083Main.class, args);
    }
}
