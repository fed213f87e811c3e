// Stand-in for the JSON object of the app's obfuscated JSON library (c.a.a.e): a map whose c()
// gives its JSON text.
package c.a.a;

import org.json.JSONObject;

import java.util.HashMap;

public class e extends HashMap<String, Object> {

    public String c() {
        return new JSONObject(this).toString();
    }
}
