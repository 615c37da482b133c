// Stand-in for Jade 10.
package snownee.jade.api.config;

public interface IPluginConfig {}
