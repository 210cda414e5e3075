// Stand-in for the host platform (not part of the product): the kind of environment this runs in, taken
// from the system property "stub.env.type" (Dev or Product; Dev when unset).
package kd.bos.metadata.devportal;

public class EnvTypeHelper {

    public enum EnvType {
        Dev, Product
    }

    public static EnvType getCurrentEnvType() {
        return EnvType.valueOf(System.getProperty("stub.env.type", "Dev"));
    }
}
