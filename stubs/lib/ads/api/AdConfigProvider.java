// Stand-in for the vendor ad library's config provider interface.
package lib.ads.api;

import java.util.List;

public interface AdConfigProvider {
    List<String> getList();

    String getName();

    String getValue();

    String getTitle();

    String getLabel();

    String getKey();

    String getToken();
}
