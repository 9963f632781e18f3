/*
 * Asks the server to set the overworld weather to clear, rain or thunder, or to advance it one
 * step when no weather is named. The handler first requires the sender's PlayerStats with the
 * weather_control toggle active, otherwise it shows a locked message. It then sets the weather for
 * the configured duration and reports the result in the action bar.
 */
package com.alrano.network;

import com.alrano.Config;
import com.alrano.stats.PlayerStats;
import com.alrano.stats.PlayerStatsProvider;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class WeatherControlPacket {
    public static final String CLEAR = "clear";
    public static final String RAIN = "rain";
    public static final String THUNDER = "thunder";

    private final String weather;

    public WeatherControlPacket() {
        this("");
    }

    public WeatherControlPacket(String weather) {
        // Null is stored as empty, which the handler treats as a request to cycle.
        this.weather = weather == null ? "" : weather;
    }

    public static void encode(WeatherControlPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.weather);
    }

    public static WeatherControlPacket decode(FriendlyByteBuf buf) {
        return new WeatherControlPacket(buf.readUtf());
    }

    public static void handle(WeatherControlPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            PlayerStats stats = PlayerStatsProvider.of(player).orElse(null);
            if (stats == null) return;
            if (!stats.isToggleActive("weather_control")) {
                player.displayClientMessage(
                        Component.translatable("message.alrano.weather_locked"),
                        true);
                return;
            }

            // The overworld is changed even when the player stands in another dimension; if it is
            // missing, the player's own level is used.
            ServerLevel level = player.serverLevel().getServer().getLevel(Level.OVERWORLD);
            if (level == null) {
                level = player.serverLevel();
            }

            int duration = Config.WEATHER_CYCLE_DURATION.get();
            // Trimmed and lower-cased with the root locale, so " Rain " matches RAIN.
            String id = msg.weather.trim().toLowerCase(Locale.ROOT);
            if (id.isEmpty()) {
                // No weather given: advance clear -> rain -> thunder -> clear.
                id = level.isThundering()
                        ? CLEAR
                        : level.isRaining()
                        ? THUNDER
                        : RAIN;
            }

            Component result;
            // Any id other than clear or rain, including unrecognised text, falls to the default
            // branch and sets thunder.
            switch (id) {
                case CLEAR -> {
                    // The arguments are clear time, rain time, raining and thundering: clear keeps
                    // the sky clear for duration ticks, while rain and thunder set the rain timer
                    // instead.
                    level.setWeatherParameters(duration, 0, false, false);
                    result = Component.translatable("message.alrano.weather.clear");
                }
                case RAIN -> {
                    level.setWeatherParameters(0, duration, true, false);
                    result = Component.translatable("message.alrano.weather.rain");
                }
                default -> {
                    level.setWeatherParameters(0, duration, true, true);
                    result = Component.translatable("message.alrano.weather.thunder");
                }
            }
            player.displayClientMessage(
                    Component.translatable(
                            "message.alrano.weather_set",
                            result),
                    true);
        });
        ctx.get().setPacketHandled(true);
    }
}
