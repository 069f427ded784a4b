/*
 * Renders one row of two usage statistic tiles from a UsageStats snapshot, inside a composable
 * lambda invoked through c. The kind byte picks the content: 0 shows token totals and the cache
 * hit rate, and any other value shows sessions, turns, tool calls and activity streaks. Both
 * branches follow the same sequence. They check whether recomposition is needed, then open a
 * layout node and fill in its measure policy, locals, key hash and modifier. After that they emit
 * two StatTiles tiles whose strings come from StringResources.pick, and finally they close the
 * node.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class UsageStatsRenderer implements cq0 {
    /**
     * Chosen once at construction; 0 selects the token row and every other value selects the
     * session row.
     */
    public final byte kind;
    public final UsageStats stats;

    public UsageStatsRenderer(UsageStats stats, byte kind) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        k33 unit = k33.a;
        a11 nodeFactory = a51.X;
        UsageStats stats = this.stats;
        switch (kind) {
            case 0:
                {
                    w51 scope = (w51) scopeArg;
                    qz composerBase = (qz) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // needsCompose is false only when bit 0 of changed is clear and bit 4 is set,
                    // for example changed = 16 gives 16 & 0x11 = 16, so false, while changed = 17
                    // or 0 gives true.
                    boolean needsCompose = (changed & 0x11) != 16;
                    tq0 composer = (tq0) composerBase;
                    // When S returns false the whole body is skipped and V is called instead, so
                    // no tiles are emitted on this pass.
                    if (composer.S(changed & 1, needsCompose)) {
                        ek0 modifier = jj2.a;
                        o52 measurePolicy = n52.a(new ji(10.0F, new fi((byte) 0)), mg0.p, composer, 6);
                        int keyHash = Long.hashCode(composer.U);
                        cu1 localMap = composer.l();
                        ih1 materialized = mo3.e(composer, modifier);
                        iz.d.getClass();
                        composer.e0();
                        // T decides whether a new node is created from nodeFactory or the existing
                        // one is reused via n0; either way the no3 calls below write into that
                        // node.
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        no3.h(composer, av.l, measurePolicy);
                        no3.h(composer, av.k, localMap);
                        Integer boxedKeyHash = keyHash;
                        no3.h(composer, av.m, boxedKeyHash);
                        no3.g(composer, av.n);
                        no3.h(composer, av.j, materialized);
                        // The first tile shows the formatted total, and its subtitle holds the
                        // formatted input and output counts; cacheReadTokens is read here but only
                        // used by the second tile.
                        String title = StringResources.pick("总 Tokens", "Total Tokens", composer);
                        long totalTokens = stats.totalTokens;
                        long cacheReadTokens = stats.cacheReadTokens;
                        long outputTokens = stats.outputTokens;
                        long inputTokens = stats.inputTokens;
                        StatTiles.tile(title, ChatPanelsKt.formatTokens(totalTokens),
                                StringResources.pick("输入 " + ChatPanelsKt.formatTokens(inputTokens) + " · 输出 " + ChatPanelsKt.formatTokens(outputTokens),
                                "In " + ChatPanelsKt.formatTokens(inputTokens) + " · Out " + ChatPanelsKt.formatTokens(outputTokens), composer), p52.a(), composer, 0);
                        StatTiles.tile(StringResources.pick("缓存命中率", "Cache Hit", composer),
                                String.format(Locale.US, "%.0f%%",
                                Arrays.copyOf(new Object[]{Double.valueOf(stats.cacheHitRate * 100.0)}, 1)),
                                StringResources.pick("读取 " + ChatPanelsKt.formatTokens(cacheReadTokens), "Read " + ChatPanelsKt.formatTokens(cacheReadTokens), composer), p52.a(), composer, 0);
                        // Closes the node opened by e0 once both tiles have been emitted inside
                        // it.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    w51 scope = (w51) scopeArg;
                    qz composerBase = (qz) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean needsCompose = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    tq0 composer = (tq0) composerBase;
                    if (composer.S(forceFlag, needsCompose)) {
                        ek0 modifier = jj2.a;
                        o52 measurePolicy = n52.a(new ji(10.0F, new fi((byte) 0)), mg0.p, composer, 6);
                        int keyHash = Long.hashCode(composer.U);
                        cu1 localMap = composer.l();
                        ih1 materialized = mo3.e(composer, modifier);
                        iz.d.getClass();
                        composer.e0();
                        if (composer.T) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        no3.h(composer, av.l, measurePolicy);
                        no3.h(composer, av.k, localMap);
                        Integer boxedKeyHash = keyHash;
                        no3.h(composer, av.m, boxedKeyHash);
                        no3.g(composer, av.n);
                        no3.h(composer, av.j, materialized);
                        // Same node setup as the token branch, but the tiles show counts from
                        // Timestamp.formatCount instead of token formatting.
                        String title = StringResources.pick("会话 / 轮次", "Sessions / Turns", composer);
                        long sessions = stats.sessions;
                        long activeDays = stats.activeDays;
                        long longestStreak = stats.longestStreak;
                        long currentStreak = stats.currentStreak;
                        long toolCalls = stats.toolCalls;
                        // The value reads sessions, a slash and turns (for example "12 / 340"),
                        // and the subtitle carries the tool-call count.
                        StatTiles.tile(title, Timestamp.formatCount(sessions) + " / " + Timestamp.formatCount(stats.turns),
                                StringResources.pick("工具调用 " + Timestamp.formatCount(toolCalls), Timestamp.formatCount(toolCalls) + " tool calls", composer),
                                p52.a(), composer, 0);
                        // Current streak is the headline in days, while the subtitle pairs the
                        // longest streak with the number of active days.
                        StatTiles.tile(StringResources.pick("连续活跃", "Streak", composer),
                                StringResources.pick(Timestamp.formatCount(currentStreak) + " 天", Timestamp.formatCount(currentStreak) + "d", composer),
                                StringResources.pick("最长 " + Timestamp.formatCount(longestStreak) + " 天 · 活跃 " + Timestamp.formatCount(activeDays)
                                + " 天", "Best " + Timestamp.formatCount(longestStreak) + "d · " + Timestamp.formatCount(activeDays) + "d active", composer), p52.a(),
                                composer, 0);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
