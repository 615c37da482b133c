// Stand-in for Jade 10.
package snownee.jade.api;

public interface IWailaCommonRegistration {}
