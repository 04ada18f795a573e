/*
 * Function object bound to an AppConfig: invoking it with a selector id calls
 * findChannelSelectorConfig on that instance and returns the match or null.
 */
package app.config3;

public final class ChannelSelectorFunction extends ci.f_2 implements bi.l_2 {

    public ChannelSelectorFunction(AppConfig appConfig) {
        super(1, appConfig, AppConfig.class, "findChannelSelectorConfig", "findChannelSelectorConfig(Ljava/lang/String;)Lcom/renmetix/androidcore/engine/config/ChannelSelectorConfig;", 0);
    }

    @Override
    public final Object i(Object obj) {
        String selectorId = (String) obj;

        ci.i_2.g(selectorId, "p0");

        return ((AppConfig) this.t).findChannelSelectorConfig(selectorId);
    }
}
