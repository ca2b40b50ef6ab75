/* Stand-in for the JPush SDK (cn.jpush.android.api), which is not served here: the result
   callback of setAlias / setTags / setAliasAndTags. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias and tags were set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
