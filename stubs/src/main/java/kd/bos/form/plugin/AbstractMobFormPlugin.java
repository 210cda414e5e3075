// Stand-in for the host platform (not part of the product): base of a mobile form plug-in.
package kd.bos.form.plugin;

public abstract class AbstractMobFormPlugin extends AbstractFormPlugin {
}
