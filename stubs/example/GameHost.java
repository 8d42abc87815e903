package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import me.shedaniel.clothconfig2.api.FieldBuilder;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_437;

/**
 * Stand-in for the host, the example that the README runs. As Fabric Loader it starts each main
 * entrypoint of fabric.mod.json; as Mod Menu it opens the modmenu entrypoint's config screen; as
 * the player it prints the screen, types each name=value argument into the entry of that name,
 * and presses Save when nothing was refused.
 */
public final class GameHost {
    private GameHost() {
    }

    public static void main(String[] args) throws Exception {
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        ConfigScreen screen = (ConfigScreen) ((ModMenuApi) entrypoints("modmenu").get(0))
                .getModConfigScreenFactory().create(new class_437());
        System.out.println(screen.title);
        screen.entries().forEach(System.out::println);

        boolean refused = false;
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            FieldBuilder<?> entry = screen.entry(pair[0]);
            String error = entry == null ? "no entry named " + pair[0] : entry.type(pair[1]);
            if (error != null) {
                System.out.println("Refused: " + error);
                refused = true;
            }
        }
        if (refused) {
            System.out.println("Nothing saved.");
        } else if (screen.save()) {
            System.out.println("Saved config/worleycaves.json");
        }
    }

    /**
     * Creates each class that fabric.mod.json names under the key, as Fabric Loader does.
     */
    public static List<Object> entrypoints(String key) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<Object> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
