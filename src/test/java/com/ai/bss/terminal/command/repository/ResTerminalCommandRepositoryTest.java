/*
 * Integration tests for the command repository against the configured database. Before each test
 * the Sql statements empty the table and insert four fixed rows, and Transactional rolls back
 * whatever the test changed. Each test calls one repository method and checks the result against
 * the known rows. Aggregate results come back as Object[] rows, so they are turned into text and
 * compared as strings.
 */
package com.ai.bss.terminal.command.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bss.terminal.command.model.ResTerminalCommand;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
@Sql(statements = {"DELETE FROM res_terminal_command", "INSERT INTO res_terminal_command VALUES (1, '2026-03-05 09:15:00', 10, 100),"
        + " (2, '2026-03-05 09:40:00', 10, 200), (3, '2026-11-05 10:00:00', 20, 200), (4, '2025-03-05 09:00:00', 20, 100)"})
class ResTerminalCommandRepositoryTest {
    @Autowired
    private ResTerminalCommandRepository repository;

    // Arrays.deepToString prints nested Object[] rows, giving text such as [[10, 2], [20, 1]] that
    // can match a literal.
    private static String text(List<Object[]> rows) {
        return Arrays.deepToString(rows.toArray());
    }

    @Test
    void findsCommandById() {
        assertEquals("2026-03-05 09:40:00", repository.findByTerminalCommandId(2L).getCommandTime());
        // Id 9 was never inserted, so the finder yields null rather than throwing.
        assertNull(repository.findByTerminalCommandId(9L));
    }

    @Test
    void savesAndFiltersBySpecification() {
        ResTerminalCommand command = new ResTerminalCommand();
        command.setTerminalCommandId(5L);
        command.setResourceId(30L);
        repository.save(command);
        // Only the saved row has resource 30, so the specification should match it alone.
        assertEquals(Arrays.asList(command), repository.findAll((root, query, cb) -> cb.equal(root.get("resourceId"), 30L)));
    }

    @Test
    void countsCommandsPerMonthOfYear() {
        // Rows 1 and 2 fall in March and row 3 in November, giving counts 2 and 1 with month
        // labels.
        assertEquals("[[2, 03月], [1, 11月]]", text(repository.countCommandByYear("2026")));
    }

    @Test
    void countsCommandsPerHourOfDay() {
        // Only rows 1 and 2 fall on that date, both in hour 09, so one bucket of 2.
        assertEquals("[[2, 09:00]]", text(repository.countCommandByDay("2026-03-05")));
    }

    @Test
    void countsCommandsPerResourceInWindow() {
        // Rows 1 and 3 sit exactly on the bounds and are still counted: resource 10 gets rows 1
        // and 2, resource 20 only row 3.
        assertEquals("[[10, 2], [20, 1]]", text(repository.findGroupByResourceId("2026-03-05 09:15:00", "2026-11-05 10:00:00")));
    }

    @Test
    void listsSpecCommandsInWindow() {
        // Spec 100 has rows 1 and 4, but only row 1 lies between 2026 and 2027; columns are id,
        // spec id, time.
        assertEquals("[[1, 100, 2026-03-05 09:15:00]]", text(repository.findTerminalCommandByResSpecIdAndStartTimeAndEndTime("2026", "2027", 100L)));
    }
}
