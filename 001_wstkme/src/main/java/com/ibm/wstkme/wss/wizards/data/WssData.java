/*
 * Holds a keystore name and password, and derives a config file prefix from a path.
 */
package com.ibm.wstkme.wss.wizards.data;

public class WssData {
 private String keystorepass = null;
 private String keystoreName = null;
 
 public void setKey (String k, String p) {
  keystoreName = k;
  keystorepass = p;
 }
 
 public String getServerType() {
  return "WAS";
 }
 
 public String getKeystoreName() {
  return keystoreName;
 }
 
 public String getKeyStorePassword() {
  return keystorepass;
 }
 
 public String getPrefixConfigFileName(String fullName) {
  int pos;
  // Only '/' separates path parts, and the name must contain a '.', or substring throws. E.g.
  // "src/Foo_stub.java" gives "Foo_stub"; its last '_' part matches "_stub" ignoring case, so
  // "Foo" is returned.
  String name = fullName.substring(fullName.lastIndexOf('/') + 1);
  String ret = name.substring(0, name.lastIndexOf('.'));
  if ((pos = ret.lastIndexOf('_')) >= 0) {
   String temp = ret.substring(pos);
   if (temp.equalsIgnoreCase("_stub")) {
    return ret.substring(0, pos);
   } 
  }
  return ret;
 }
 }
