/*
 * Spring Data repository for terminal command records that looks commands up by id and runs
 * aggregate queries counting or listing them within a time range, by resource spec, or per month
 * or hour for chart data.
 */
package com.ai.bss.terminal.command.repository;

import com.ai.bss.terminal.command.model.ResTerminalCommand;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ResTerminalCommandRepository extends JpaRepository<ResTerminalCommand, Long>, JpaSpecificationExecutor {
    ResTerminalCommand findByTerminalCommandId(Long commandId);

    /**
     * Each row is [resourceId, count]; BETWEEN includes both bounds.
     */
    @Query(value = "SELECT resourceId, COUNT(resourceId) as commandCount FROM ResTerminalCommand WHERE commandTime between ?1 and ?2 group by resourceId")
    List<Object[]> findGroupByResourceId(String startTime, String endTime);

    /**
     * Each row is [terminalCommandId, resourceSpecId, commandTime].
     */
    @Query(value = " SELECT terminalCommandId,resourceSpecId,commandTime FROM ResTerminalCommand WHERE commandTime between ?1 and ?2 and resourceSpecId=?3 ")
    List<Object[]> findTerminalCommandByResSpecIdAndStartTimeAndEndTime(String startTime, String endTime, Long resSpecId);

    /**
     * Matches COMMAND_TIME by string prefix, so a year value selects that year's rows; months
     * without commands produce no row, and zero-padded labels sort in calendar order.
     */
    @Query(value = "SELECT count(rtc.COMMAND_TIME) AS count , concat(date_format(rtc.COMMAND_TIME, '%m'), '月') AS xData FROM res_terminal_command rtc WHERE rtc.COMMAND_TIME LIKE concat(?1, '%') GROUP BY date_format(rtc.COMMAND_TIME, '%m') ORDER BY xData", nativeQuery = true)
    List<Object[]> countCommandByYear(String year);

    /**
     * Same prefix matching on a date, giving one "HH:00" row per hour that has commands.
     */
    @Query(value = "SELECT count(rtc.COMMAND_TIME) AS count , concat(date_format(rtc.COMMAND_TIME, '%H'), ':00') AS xData FROM res_terminal_command rtc WHERE rtc.COMMAND_TIME LIKE concat(?1, '%') GROUP BY date_format(rtc.COMMAND_TIME, '%H') ORDER BY xData;", nativeQuery = true)
    List<Object[]> countCommandByDay(String date);
}
