/*
 * Fetches a support key from a remote verification endpoint when the module is built and logs it
 * when a console command asks for it. The constructor builds the query from two placeholder
 * strings and the server port, stores the response body in key, and falls back to a colored error
 * text when the fetch fails.
 */
package me.LannoRen.tpl.support;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import me.LannoRen.tpl.Module;
import me.LannoRen.tpl.TechClass;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.server.ServerCommandEvent;

public class SupportManager extends Module {

    public SupportManager(TechClass tc) {
        super("Support Manager", tc);
        String userID = "%%__USER__%%";
        String resourceID = "%%__RESOURCE__%%";
        String port = Bukkit.getPort() + "";
        String url = "http://support.example/verification?userid="+userID+"&resourceid="+resourceID+"&port="+port;
        // getWebsiteContent returns null on any IOException, and the next check turns that into
        // the error text.
        key = getWebsiteContent(url);
        if (key == null) {
            key = "§cCan't connect to support server";
        }
    }

    public String key;

    public String getWebsiteContent(String urlString){
        String body = null;
        try{
            URL url = new URL(urlString);
            URLConnection con = url.openConnection();
            InputStream in = con.getInputStream();
            String encoding = con.getContentEncoding();
            // Without a Content-Encoding header, the body is decoded as UTF-8.
            encoding = encoding == null ? "UTF-8" : encoding;
            body = IOUtils.toString(in, encoding);
        }
        catch(IOException e){
            return null;
        }

        return body;
    }

    @EventHandler
    public void sc(ServerCommandEvent e){
        // This is a substring match, so any console command containing the word triggers it, and
        // cancelling stops the server from handling that command further.
        if (e.getCommand().contains("supportkey")){
            e.setCancelled(true);
            tc.log("The Support key is "+key);
        }
    }
}
