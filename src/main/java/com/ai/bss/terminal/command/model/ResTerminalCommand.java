/*
 * JPA entity for one command record keyed by its command id; Lombok generates accessors, equals
 * and hashCode.
 */
package com.ai.bss.terminal.command.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class ResTerminalCommand {
    @Id
    private Long terminalCommandId;

    private Long resourceId;

    private Long resourceSpecId;

    private String commandTime;
}
