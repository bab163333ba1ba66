package dev.ftb.mods.ftbteams.net;

/**
 * Stand-in for FTB Teams' open-GUI message. There is no server here: sending it hands it to a
 * stand-in server that prints what it received.
 */
public class OpenGUIMessage {
    public void sendToServer() {
        System.out.println("server received " + getClass().getSimpleName());
    }
}
