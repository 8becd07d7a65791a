package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

/** fastjson type of the cached product-to-position map. */
public class PositionMapType extends TypeReference<HashMap<String, String>> {
}
