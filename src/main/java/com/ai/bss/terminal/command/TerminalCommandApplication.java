/*
 * Boots the Spring application context with auto-configuration and component scanning rooted at
 * this package.
 */
package com.ai.bss.terminal.command;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TerminalCommandApplication {
    public static void main(String[] args) {
        SpringApplication.run(TerminalCommandApplication.class, args);
    }
}
