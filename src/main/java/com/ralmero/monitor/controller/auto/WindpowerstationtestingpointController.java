/*
 * Registers a REST controller at the windpowerstationtestingpoint path that declares no handler
 * methods of its own.
 */
package com.ralmero.monitor.controller.auto;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("//windpowerstationtestingpoint")
public class WindpowerstationtestingpointController {


}
