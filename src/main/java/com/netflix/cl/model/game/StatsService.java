/*
 * Three constants; through addObjectToJson, submitStatNow logs as "submitStatNow".
 */
package com.netflix.cl.model.game;

public enum StatsService {
    submitStat,
    submitStatNow,
    fetchAggregatedStat
}
