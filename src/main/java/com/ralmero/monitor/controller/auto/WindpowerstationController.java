/*
 * Registers a REST controller at the windpowerstation path that declares no handler methods.
 */
package com.ralmero.monitor.controller.auto;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("//windpowerstation")
public class WindpowerstationController {




}
