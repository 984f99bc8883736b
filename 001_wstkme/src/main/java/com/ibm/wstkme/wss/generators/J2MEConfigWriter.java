/*
 * Generates the Java source of a client WS-Security configuration class from collected settings,
 * and copies the keystore next to that source. Callers first pass a SettingInfo through
 * setProperty, then other properties that fill its client and keystore parts, then call write.
 * write validates the settings, copies the keystore into the source folder's package directory and
 * rewrites its location, and only then opens the output file. It prints the package line, a header
 * comment and the class body. The body's constants, cached parameter, constructor and methods are
 * each emitted only when the matching signing, encryption, decryption or login flags are set.
 */
package com.ibm.wstkme.wss.generators;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class J2MEConfigWriter implements WSSConfigWriter{
  /**
   * Fallback used when the client base name is null or empty, so the output becomes
   * J2ME_wssConfig.java with class J2ME_wssConfig.
   */
  private static final String DEFAULT_BASENAME = "J2ME";
  /**
   * Copied verbatim, inside quotes, into the generated timestamp setup as the argument to
   * setExpires.
   */
  private static final String DEFAULT_DURATION = "0-1-0T0:0:0Z";
  /**
   * Shared by every method here; it stays null until the setting property is set, and all other
   * properties and write dereference it.
   */
  private SettingInfo _sinfo;

  /**
   * Leaves the settings unset, so the setting property must be the first one passed to
   * setProperty.
   */
  protected J2MEConfigWriter(){
    _sinfo = null;
  }

  /**
   * Dispatches on the exact property key, checks the value count for that key, and casts each
   * value to the type the setter expects. A wrong count or unknown key throws
   * IllegalArgumentException with a localized message; a value of the wrong type fails with
   * ClassCastException at the cast.
   */
  public void setProperty(String property, Object[] values){
    if(property.equals("com.ibm.wstkme.wss.setting")){
      if(values.length != 1){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.setting_info_required",new String[] {"com.ibm.wstkme.wss.setting"}));
      }
      // Replaces the whole settings object, so any client or keystore values set before this call
      // are discarded.
      _sinfo = (SettingInfo)values[0];
    }
    else if(property.equals("com.ibm.wstkme.wss.client")){
      if(values.length != 5){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.five_values_required",new String[] {"com.ibm.wstkme.wss.client"}));
      }
      // The five strings are forwarded in the given order; their meaning is defined by
      // ClientSettingInfo.setInfo.
      _sinfo.getClientSetting().setInfo((String)values[0],(String)values[1],(String)values[2],(String)values[3],(String)values[4]);
    }
    else if(property.equals("com.ibm.wstkme.wss.signature")){
      if(values.length != 3){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.three_values_required",new String[] {"com.ibm.wstkme.wss.signature"}));
      }
      // The first value is the on/off flag as a Boolean, followed by two strings;
      // checkSettingInfomation later reads the digest and signature algorithms from the client
      // setting.
      _sinfo.getClientSetting().setSignature((Boolean)values[0],(String)values[1],(String)values[2]);
    }
    else if(property.equals("com.ibm.wstkme.wss.encryption")){
      if(values.length != 3){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Three_values_required_2",new String[] {"com.ibm.wstkme.wss.encryption"}));
      }
      _sinfo.getClientSetting().setEncryption((Boolean)values[0],(String)values[1],(String)values[2]);
    }
    else if(property.equals("com.ibm.wstkme.wss.decryption")){
      if(values.length != 1){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.decrypt_value_required",new String[] {"com.ibm.wstkme.wss.decryption"}));
      }
      // Only this flag controls whether the decryption arrays and key mappings are generated; no
      // decryption key is required by the checks.
      _sinfo.getClientSetting().setDecryption((Boolean)values[0]);
    }
    else if(property.equals("com.ibm.wstkme.wss.keystore")){
      if(values.length != 2){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Two_values_required_1",new String[] {"com.ibm.wstkme.wss.keystore"}));
      }
      // copyKeystore later reads these two back as the keystore location and its password, and
      // overwrites the location with the copied file's path.
      _sinfo.getKeystoreSetting().setKeystoreAttributes((String)values[0],(String)values[1]);
    }
    else if(property.equals("com.ibm.wstkme.wss.sigkey")){
      if(values.length != 2){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Two_values_required",new String[] {"com.ibm.wstkme.wss.sigkey"}));
      }
      // Signing keys carry no name, so null is passed as the fourth argument.
      _sinfo.getKeystoreSetting().setKeyAttributes(KeyStoreSettingInfo.SIGKEY,(String)values[0],(String)values[1],null);
    }
    else if(property.equals("com.ibm.wstkme.wss.enckey")){
      if(values.length != 3){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Three_values_required_1",new String[] {"com.ibm.wstkme.wss.enckey"}));
      }
      _sinfo.getKeystoreSetting().setKeyAttributes(KeyStoreSettingInfo.ENCKEY,(String)values[0],(String)values[1],(String)values[2]);
    }
    else if(property.equals("com.ibm.wstkme.wss.deckey")){
      if(values.length != 3){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Three_values_required_3",new String[] {"com.ibm.wstkme.wss.deckey"}));
      }
      // A null alias list makes this property a no-op, while the other two entries are never read.
      if(values[0] != null){
        ArrayList aliases  = (ArrayList)values[0];
        ArrayList passwords = (ArrayList)values[1];
        ArrayList names    = (ArrayList)values[2];
  
        int size = aliases.size();
        // All three lists must be the same length; e.g. two aliases, two passwords and one name
        // throw here before any entry is stored.
        if((size != passwords.size()) || (size != names.size())){
          throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.list_must_match",new String[] {"com.ibm.wstkme.wss.deckey"}));
        }
  
        for(int i = 0; i < size; i++){
          // One call per index, pairing the alias, password and name that share that position.
          _sinfo.getKeystoreSetting().setKeyAttributes(KeyStoreSettingInfo.DECKEY,(String)aliases.get(i),(String)passwords.get(i),(String)names.get(i));
        }
      }
    }
    else if(property.equals("com.ibm.wstkme.wss.basicauth")){
      if(values.length != 4){
        throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Four_values_required",new String[] {"com.ibm.wstkme.wss.basicauth"}));
      }
      // The flag, then three strings; writeMethods and writeLoginMethods later compare the auth
      // method to "BasicAuth" and "IDAssertion", and the username must be non-empty when the flag
      // is on.
      _sinfo.getClientSetting().setLoginInfo((Boolean)values[0],(String)values[1],(String)values[2],(String)values[3]);
    }
    else{
      throw new IllegalArgumentException(Messages.getString("J2MEConfigWriter.Unknown_property",new String[] {property}));
    }
  }  

  /**
   * Validation must run first, because it also copies the keystore and rewrites its location,
   * which the KEYSTORE_PATH constant then reflects; it also creates the directory that setWriter
   * writes into.
   */
  public void write()
  throws IOException{
    checkSettingInfomation();
    writeConfiguration();
  }

  private void writeConfiguration()
  throws IOException{
    // Opening the writer creates or truncates the output file, so this happens only after every
    // check has passed.
    PrintWriter writer = setWriter();
    // Writes the package declaration to the file.
    writePackage(writer);
    // Writes the comment to start the class declaration to the file.
    writeHeaderComments(writer);
    // Writes the class declaration to the file.
    writeContents(writer);
  }

  /**
   * Throws RuntimeException on the first missing or unsupported value. Signing needs a signing
   * alias, the XML Signature SHA-1 digest identifier, and either the DSA-SHA1 or RSA-SHA1
   * signature identifier. Encryption needs an encryption alias and a non-empty data algorithm.
   * Login needs a non-empty username. The key-encryption algorithm is not checked here.
   */
  private void checkSettingInfomation()
  throws IOException{
    // Gets the key store setting information.
    KeyStoreSettingInfo keystoreSetting = _sinfo.getKeystoreSetting();
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    // Checks the setting information about signature.
    if(clientSetting.isSigned()){
      // Checks the alias used for signature contained in the key store.
      if(!keystoreSetting.getAliases(KeyStoreSettingInfo.SIGKEY).iterator().hasNext()){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_signing_key"));
      }
      // Gets the algorithm of digest.
      String algorithm = clientSetting.getDigestAlgorithm();
      if((algorithm == null) || ("".equals(algorithm))){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_the_algorithm_of_digest"));
      }
      // Checks whether the algorithm is correct or not.
      if    (algorithm.equals("http://www.w3.org/2000/09/xmldsig#sha1")){
        ;
      }
      else{
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.Unknown_algorithm_of_digest",new String[] {algorithm}));
      }
      // Gets the algorithm of signature.
      algorithm = clientSetting.getSignatureAlgorithm();
      if((algorithm == null) || ("".equals(algorithm))){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_the_algorithm_of_signature"));
      }
      // Checks whether the algorithm is correct or not.
      if    (algorithm.equals("http://www.w3.org/2000/09/xmldsig#dsa-sha1")){
        ;
      } 
      else if    (algorithm.equals("http://www.w3.org/2000/09/xmldsig#rsa-sha1")){
      }
      else{
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.Unknown_algorithm_of_signature",new String[] {algorithm}));
      }
    }
    // Checks the setting information about encryption.
    if(clientSetting.isEncrypted()){
      // Checks the alias used for encryption contained in the key store.
      if(!keystoreSetting.getAliases(KeyStoreSettingInfo.ENCKEY).iterator().hasNext()){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_encrypting_key"));
      }
      // Gets the algorithm of data encryption.
      String dataAlgorithm = clientSetting.getDataEncryptionAlgorithm();
      if((dataAlgorithm == null) || ("".equals(dataAlgorithm))){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_the_algorithm_of_data_encryption"));
      }
    }
    // Checks the setting information about authentication with the login name and password.
    if(clientSetting.isLogined()){
      String name = clientSetting.getUsername();
      if((name == null) || ("".equals(name))){
        throw new RuntimeException(Messages.getString("J2MEConfigWriter.No_information_about_username_used_for_authentication"));
      }
    }
    // Copies the keystore to the J2ME application, and sets its location.
    copyKeystore();
  }

  /**
   * Copies the keystore into <sourceFolder>/<package path>/ and records a leading-slash path to it
   * as the new keystore location. With '/' as separator, location "keys/app.ks", folder "src" and
   * package "com.example" copy to "src/com/example/app.ks", and the new location becomes
   * "/com/example/app.ks". The password is kept unchanged.
   */
  private void copyKeystore()
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    // Gets the key store setting information.
    KeyStoreSettingInfo keystoreSetting = _sinfo.getKeystoreSetting();
    // Gets the keystore file.
    String tmp = _sinfo.getKeystoreSetting().getKeystoreURI();
    String pw  = _sinfo.getKeystoreSetting().getKeystorePassword();
    // Checks whether the location of keystore file is null or not.
    if((tmp == null) || ("".equals(tmp))){
      throw new RuntimeException(Messages.getString("J2MEConfigWriter.Null_is_not_allowed_to_the_location_of_keystore_file"));
    }
    // Creates the keystore file object.
    File file = new File(tmp);
    String folder = clientSetting.getSourceFolder();
    String pkg = clientSetting.getPackageName();
    // Takes the text after the last separator; when there is none, lastIndexOf gives -1 and the
    // whole location is used as the file name.
    String basename = tmp.substring(tmp.lastIndexOf(File.separator)+1);
    StringBuffer buf = new StringBuffer();
    // Sets the folder name.
    if((folder != null) && (!("".equals(folder)))){
      buf.append(folder).append(File.separatorChar);
    }
    // Generates the package name.
    if((pkg != null) && (!("".equals(pkg)))){
      // Converts dots to path separators; the converted value is reused below when building the
      // new location.
      pkg = pkg.replace('.',File.separatorChar);
      // Sets the package name.
      buf.append(pkg).append(File.separatorChar);
    }
    // Makes the directory.
    File dir = new File(buf.toString());
    // Creates the folder and package directories; setWriter builds the same path and relies on
    // them existing when it opens the output file.
    dir.mkdirs();
    // Sets the keystore file name.
    buf.append(basename);
    // Copies the keystore file.
    copyFile(file, new File(buf.toString()));
    // Generates the keystore URI.
    buf = new StringBuffer();
    // The new location starts at the root and appends the package path and file name; with no
    // package it is just "/" plus the file name.
    buf.append('/');
    if(pkg != null) {
      buf.append(pkg).append(File.separator);
    }
    buf.append(basename);
    keystoreSetting.setKeystoreAttributes(buf.toString(), pw);
  }

  /**
   * Builds <folder>/<package path>/<baseName>_wssConfig.java, dropping empty parts; e.g. folder
   * "src", package "a.b", no base name gives src/a/b/J2ME_wssConfig.java.
   */
  private PrintWriter setWriter()
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    // Gets the file setting information.
    String folder = clientSetting.getSourceFolder();
    String pkg    = clientSetting.getPackageName();
    String name   = clientSetting.getBaseName();
    StringBuffer buf = new StringBuffer();
    // Sets the folder name.
    if((folder != null) && (!("".equals(folder)))){
      buf.append(folder);
      buf.append(File.separator);
    }
    // Generates the package name.
    if((pkg != null) && (!("".equals(pkg)))){
      pkg = pkg.replace('.',File.separatorChar);
      // Sets the package name.
      buf.append(pkg);
      buf.append(File.separator);
    }
    // Sets the file name.
    if((name == null) || ("".equals(name))){
      name = DEFAULT_BASENAME;
    }
    buf.append(name).append("_wssConfig.java");

    File file = new File(buf.toString());
    // Creates the print writer.
    return(new PrintWriter(new BufferedWriter(new FileWriter(file)),true));
  }

  /**
   * The package line is written only for a non-empty package name; the blank line after it is
   * always written.
   */
  private void writePackage(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    String tmp = clientSetting.getPackageName();
    if((tmp != null) && (!("".equals(tmp)))){
      // Writes the package declaration to the file.
      writer.println("package " + tmp + ";");
    }
    writer.println();
  }

  /**
   * Applies the same base-name fallback as setWriter and writeContents, so the file name, the
   * class name and the constructor name agree.
   */
  private void writeHeaderComments(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    String basename = clientSetting.getBaseName();
    if((basename == null) || ("".equals(basename))){
      basename = DEFAULT_BASENAME;
    }
    // Writes the comment about the class declaration.
    writer.println("/**");
    writer.println(" * " + basename + "_wssConfig.java");
    writer.println(" * WS-Security configuration v.1.0");
    writer.println(" *");
    // Date.toString of the moment of generation, so regenerating from identical settings yields a
    // different header.
    writer.println(" * Generated on " +  new Date());
    writer.println(" */");
    writer.println();
  }

  /**
   * The generated members follow a fixed order: constants, the cached parameter, the constructor,
   * then the methods, which reference those constants by name.
   */
  private void writeContents(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    String basename = clientSetting.getBaseName();
    if((basename == null) || ("".equals(basename))){
      basename = DEFAULT_BASENAME;
    }

    // Writes the class declaration to the file.
    writer.println("public class " + basename + "_wssConfig implements com.ibm.pvcws.wss.WSSConfig {");

    writeConstants(writer);
    writeVariables(writer);
    writeConstructors(writer);
    writeMethods(writer);

    // Writes the comment to end the class declaration to the file.
    writer.println("} // " + basename + "_wssConfig");
  }

  /**
   * Writes the constants the generated methods read. Aliases, passwords and names pass through
   * escapeJava before quoting. A null value is written as the bare literal null. Signing,
   * encryption and decryption constants appear only when their flag is set, and the matching
   * generated methods are emitted under the same flags.
   */
  private void writeConstants(PrintWriter writer)
  throws IOException{
    // Gets the key store setting information.
    KeyStoreSettingInfo keystoreSetting = _sinfo.getKeystoreSetting();
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the comment about the constant declarations.
    writer.println("  ///////////////");
    writer.println("  // Constants //");
    writer.println("  ///////////////");
    // Writes the constants for the configuration of the server.
    writer.println("  /**");
    writer.println("   * The type of the server.");
    writer.println("   */");
    String tmp = clientSetting.getServerType();
    // The server type is quoted without escaping.
    if(tmp != null) tmp = "\"" + tmp + "\"";
    writer.println("  private static final java.lang.String SERVER_TYPE = " + tmp + ";");
    // Writes the constants for the configuration of the keystore.
    writer.println("  /**");
    writer.println("   * The Location of the keystore file.");
    writer.println("   */");
    // Reads the location that copyKeystore has just rewritten, not the one originally passed in.
    tmp = keystoreSetting.getKeystoreURIforJava();
    if(tmp != null) tmp = "\"" + tmp + "\"";
    writer.println("  private static final java.lang.String KEYSTORE_PATH = " + tmp + ";");
    writer.println("  /**");
    writer.println("   * The password used to lock the keystore.");
    writer.println("   */");
    tmp = keystoreSetting.getKeystorePassword();
    if(tmp != null) tmp = "\"" + escapeJava(tmp) + "\"";
    // The semicolon is appended here, so the println below adds none.
    tmp += ";";
    writer.println("  private static final java.lang.String KEYSTORE_PASSWORD = " + tmp);

    if(clientSetting.isSigned()){
      writer.println("  /**");
      writer.println("   * The alias used for signature that is stored in keystore.");
      writer.println("   */");
      // Uses only the first signing alias; checkSettingInfomation has ensured at least one exists.
      String alias = keystoreSetting.getAliases(KeyStoreSettingInfo.SIGKEY).iterator().next().toString();
      if(alias != null) tmp = "\"" + escapeJava(alias) + "\"";
      writer.println("  private static final java.lang.String SIGNATURE_ALIAS = " + tmp + ";");
      writer.println("  /**");
      writer.println("   * The keypass of the alias used for signature.");
      writer.println("   */");
      // The password lookup uses the raw alias, not the quoted and escaped form.
      String pass = keystoreSetting.getPassword(KeyStoreSettingInfo.SIGKEY, alias);
      if(pass != null) pass = "\"" + escapeJava(pass) + "\"";
      tmp = pass + ";";
      writer.println("  private static final java.lang.String SIGNATURE_KEYPASS = " + tmp);
    }

    if(clientSetting.isEncrypted()){
      writer.println("  /**");
      writer.println("   * The alias used for encryption that is stored in keystore.");
      writer.println("   */");
      // Uses only the first encryption alias, whose existence checkSettingInfomation has ensured.
      String alias = keystoreSetting.getAliases(KeyStoreSettingInfo.ENCKEY).iterator().next().toString();
      if(alias != null) tmp = "\"" + escapeJava(alias) + "\"";
      writer.println("  private static final java.lang.String ENCRYPTION_ALIAS = " + tmp + ";");
      writer.println("  /**");
      writer.println("   * The keypass of the alias used for encryption.");
      writer.println("   */");
      String pass = keystoreSetting.getPassword(KeyStoreSettingInfo.ENCKEY, alias);
      if(pass != null) pass = "\"" + escapeJava(pass) + "\"";
      writer.println("  private static final java.lang.String ENCRYPTION_KEYPASS = " + pass + ";");
      writer.println("  /**");
      writer.println("   * The name (DN) of the alias used for encryption.");
      writer.println("   */");
      String name = keystoreSetting.getName(KeyStoreSettingInfo.ENCKEY, alias);
      if(name != null) name = "\"" + escapeJava(name) + "\"";
      writer.println("  private static final java.lang.String ENCRYPTION_NAME = " + name + ";");
    }
    // Builds three parallel array initialisers in one pass over the decryption aliases, each
    // element followed by ", ". For aliases a and b with passwords p1 and null, the lists become
    // "a", "b" and "p1", null. With no aliases the arrays are written empty.
    if(clientSetting.isDecrypted()){
      String tmp_a = "";
      String tmp_p = "";
      String tmp_n = "";
      Iterator itr = keystoreSetting.getAliases(KeyStoreSettingInfo.DECKEY).iterator();
      while(itr.hasNext()){
        String alias = itr.next().toString();
        String alai = "";
        if(alias == null){
          tmp_a += "null, ";
        }
        else{
          alai = "\"" + escapeJava(alias) + "\"";
          tmp_a += alai + ", ";
        }

        // Password and name are looked up with the raw alias, so the three arrays stay aligned by
        // index.
        String pass = keystoreSetting.getPassword(KeyStoreSettingInfo.DECKEY, alias);
        if(pass == null){
          tmp_p += "null, ";
        }
        else{
          pass = "\"" + escapeJava(pass) + "\"";
          tmp_p += pass + ", ";
        }

        String name = keystoreSetting.getName(KeyStoreSettingInfo.DECKEY, alias);
        if(name == null){
          tmp_n += "null, ";
        }
        else{
          name = "\"" + escapeJava(name) + "\"";
          tmp_n += name + ", ";
        }
      }
      // Every iteration appends exactly one element and ", " to each list, so all three are
      // non-empty together and trimming two characters from each removes only the trailing
      // separator.
      if(!("".equals(tmp_a))){
        tmp_a = tmp_a.substring(0,tmp_a.length()-2);
        tmp_p = tmp_p.substring(0,tmp_p.length()-2);
        tmp_n = tmp_n.substring(0,tmp_n.length()-2);
      }
      writer.println("  /**");
      writer.println("   * The alias used for decryption that is stored in keystore.");
      writer.println("   */");
      writer.println("  private static final java.lang.String[] DECRYPTION_ALIASES = { " + tmp_a + " };");
      writer.println("  /**");
      writer.println("   * The keypass of the alias used for decryption.");
      writer.println("   */");
      writer.println("  private static final java.lang.String[] DECRYPTION_KEYPASSES = { " + tmp_p + " };");
      writer.println("  /**");
      writer.println("   * The name (DN) of the alias used for decryption.");
      writer.println("   */");
      writer.println("  private static final java.lang.String[] DECRYPTION_NAMES = { " + tmp_n + " };");
    }

    writer.println();
  }

  /**
   * The emitted field is static, so one configuration is shared by all instances of the generated
   * class within the running application.
   */
  private void writeVariables(PrintWriter writer)
  throws IOException{
    // Writes the comment about the instance variable declarations.
    writer.println("  ///////////////");
    writer.println("  // Variables //");
    writer.println("  ///////////////");
    // Writes the comment about the instance variable declaration.
    writer.println("  /**");
    writer.println("   * The parameter that stores confugiration information for");
    writer.println("   * WS-Security operation.");
    writer.println("   */");
    writer.println("  private static com.ibm.pvcws.wss.param.SecurityParameter _config;");
    writer.println();
  }

  /**
   * Emits an empty public constructor named after the generated class, using the same base-name
   * fallback.
   */
  private void writeConstructors(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();
    String basename = clientSetting.getBaseName();
    if((basename == null) || ("".equals(basename))){
      basename = DEFAULT_BASENAME;
    }

    // Writes the comment about the constructor declarations.
    writer.println("  //////////////////");
    writer.println("  // Constructers //");
    writer.println("  //////////////////");
    // Writes the default constructor.
    writer.println("  /**");
    writer.println("   * Default constructor.");
    writer.println("   */");
    writer.println("  public " + basename + "_wssConfig() {");
    writer.println("  }");
    writer.println();
  }

  /**
   * The emit conditions here must match the calls that setWSSConfiguration emits in
   * writeCommonMethods. Login methods are written only for a login with BasicAuth or IDAssertion,
   * and the operation methods only when signing or encryption is on. Otherwise the generated class
   * would call methods it does not declare.
   */
  private void writeMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    writeCommonMethods(writer);
    writeKeystoreMethods(writer);
    writeCallbackHadlderMethods(writer);
    writeTimestampMethods(writer);
    if((clientSetting.isLogined()) &&
      ((("BasicAuth".equals(clientSetting.getAuthMethod()))) ||
       (("IDAssertion".equals(clientSetting.getAuthMethod()))))){
      writeLoginMethods(writer);
    }
    if((clientSetting.isSigned()) || (clientSetting.isEncrypted())){
      // Writes the methods for WS-Security operation. 
      writeWSSecurityMethods(writer);
    }
  }

  /**
   * The generated getConfiguretion reloads the keystore on every call, but builds the security
   * parameter only while the static _config is null and then returns the cached object.
   */
  private void writeCommonMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the comment about the method declarations.
    writer.println("  /////////////");
    writer.println("  // Methods //");
    writer.println("  /////////////");
    // Writes the method for getting the type of the server.
    writer.println("  /**");
    writer.println("   * Gets the type of the server.");
    writer.println("   *");
    writer.println("   * @return The type of the server");
    writer.println("   */");
    writer.println("  public java.lang.String getServerType() {");
    writer.println("    return(SERVER_TYPE);");
    writer.println("  }");
    writer.println();
    // Writes the method for getting the WS-Security configuration.
    writer.println("  /**");
    writer.println("   * Configures information required for WS-Security information.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @return The parameter that stores configuration information");
    writer.println("   *         for WS-Security operation");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  public com.ibm.pvcws.wss.param.SecurityParameter getConfiguretion(");
    writer.println("com.ibm.pvcws.wss.util.WSSFactory factory) throws com.ibm.pvcws.wss.WSSException {");
    writer.println("    // Sets keystore configuration.");
    writer.println("    setKeyStoreConfiguration(factory);");
    writer.println("    if (_config == null) {");
    writer.println("      // Sets callback configuration.");
    writer.println("      setCallbackConfiguration(factory);");
    writer.println("      // Sets WS-Security configuration.");
    writer.println("      _config = setWSSConfiguration(factory);");
    writer.println("    }");
    writer.println("    return(_config);");
    writer.println("  }");
    writer.println();
    // Writes the method for configuring various WS-Security operations.
    writer.println("  /**");
    writer.println("   * Configures all WS-Security operations.  The way to select");
    writer.println("   * targets of signature and encryption is to specify");
    writer.println("   * &quot;qname + running number&quot; or &quot;reference");
    writer.println("   * identifier&quot;.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @return The parameter that stores confugiration information");
    writer.println("   *         for WS-Security operation");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  private com.ibm.pvcws.wss.param.SecurityParameter setWSSConfiguration(");
    writer.println("com.ibm.pvcws.wss.util.WSSFactory factory) throws com.ibm.pvcws.wss.WSSException {");
    writer.print  ("    com.ibm.pvcws.wss.util.SecurityParamImpl sp = ");
    writer.println("com.ibm.pvcws.wss.util.SecurityParamImpl.getInstance(factory.getConstants());");
    writer.println("    // Sets the timestamp.");
    writer.println("    setTimestampConfiguration(sp);");
    // Same condition as in writeMethods. With a login token and signing or encryption, the token
    // is passed on to the operation setup. Without a login, null is passed. With a login alone, no
    // operation setup is emitted.
    if((clientSetting.isLogined()) &&
      ((("BasicAuth".equals(clientSetting.getAuthMethod()))) ||
       (("IDAssertion".equals(clientSetting.getAuthMethod()))))){
      writer.println("    // Sets login information.");
      writer.println("    com.ibm.pvcws.wss.param.STParameter secToken = setLoginConfiguration(factory, sp);");
      if((clientSetting.isEncrypted()) || (clientSetting.isSigned())){
        writer.println("    // Sets the order of signature & excryption.");
        writer.println("    setOperationConfiguration(factory, sp, secToken);");
      }
    }
    else if((clientSetting.isEncrypted()) || (clientSetting.isSigned())){
      writer.println("    // Sets the order of signature & excryption.");
      writer.println("    setOperationConfiguration(factory, sp, null);");
    }
    writer.println("    return(sp);");
    writer.println("  }");
    writer.println();
  }

  /**
   * The generated method loads the keystore from the KEYSTORE_PATH and KEYSTORE_PASSWORD
   * constants. It adds alias, password and name mappings for encryption and for each decryption
   * entry; the signing key is not mapped.
   */
  private void writeKeystoreMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the method for configuring keystore.
    writer.println("  /**");
    writer.println("   * Configures the class to manage keys and certificates.");
    writer.println("   * ");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @return A instance that supports management of keys and");
    writer.println("   *         certificates");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  private void setKeyStoreConfiguration(");
    writer.println("com.ibm.pvcws.wss.util.WSSFactory factory) throws com.ibm.pvcws.wss.WSSException {");
    writer.println("    com.ibm.pvcws.wss.KeyStoreSupport keystore = factory.getKeyStore();");
    writer.println("    // Loads the keystore.");
    writer.println("    keystore.load(KEYSTORE_PATH, KEYSTORE_PASSWORD);");
    if((clientSetting.isEncrypted()) || (clientSetting.isDecrypted())){
      writer.println("    // Adds the key mappings.");
      if(clientSetting.isEncrypted()){
        writer.println("    keystore.addMapping(ENCRYPTION_ALIAS, ");
        writer.println("                        ENCRYPTION_KEYPASS, ");
        writer.println("                        ENCRYPTION_NAME);");
      }
      if(clientSetting.isDecrypted()){
        // The generated loop indexes all three arrays by the aliases array's length, which is safe
        // because writeConstants builds them with equal lengths.
        writer.println("    for (int i = 0; i < DECRYPTION_ALIASES.length; i++) {");
        writer.println("      keystore.addMapping(DECRYPTION_ALIASES[i], ");
        writer.println("                          DECRYPTION_KEYPASSES[i], ");
        writer.println("                          DECRYPTION_NAMES[i]);");
        writer.println("    }");
      }
    }
    writer.println("  }");
    writer.println();
  }

  /**
   * Emits a callback setup method with an empty body, which getConfiguretion calls before building
   * the parameter.
   */
  private void writeCallbackHadlderMethods(PrintWriter writer)
  throws IOException{
    // Writes the method for configuring a call back handler.
    writer.println("  /**");
    writer.println("   * Configures a new callback handler to handle additional");
    writer.println("   * information.");
    writer.println("   *");
    writer.println("   * <p>This method is invoked in the following cases.  A target");
    writer.println("   * server requires:</p>");
    writer.println("   * <ol>");
    writer.println("   * <li>Operation according to the algorithms other than");
    writer.println("   * predefined arigorithm for signature and encryption.</li>");
    writer.println("   * <li>Handling of the security token other than X509.</li>");
    writer.println("   * <li>Handling of its own XML elements.</li>");
    writer.println("   * </ol>");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  private void setCallbackConfiguration(");
    writer.println("com.ibm.pvcws.wss.util.WSSFactory factory) throws com.ibm.pvcws.wss.WSSException {");
    writer.println("  }");
    writer.println();
  }

  /**
   * The generated method switches the timestamp on and sets its expiry from DEFAULT_DURATION. It
   * wraps a NumberFormatException from parsing that value in a configuration-fault WSSException.
   */
  private void writeTimestampMethods(PrintWriter writer)
  throws IOException{
    // Writes the method for configuring the timestamp.
    writer.println("  /**");
    writer.println("   * Configures the timestamp.");
    writer.println("   *");
    writer.println("   * @param sp The parameter that stores confugiration");
    writer.println("   *         information for WS-Security operation");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  private void setTimestampConfiguration(");
    writer.println("com.ibm.pvcws.wss.util.SecurityParamImpl sp) throws com.ibm.pvcws.wss.WSSException {");
    writer.println("    com.ibm.pvcws.wss.util.TimestampParamImpl timestamp = (com.ibm.pvcws.wss.util.TimestampParamImpl)sp.getTimestamp();");
    writer.println("    timestamp.setExsitence(true);");
    writer.println("    try {");
    writer.println("      timestamp.setExpires(\"" + DEFAULT_DURATION + "\");");
    writer.println("    } catch (NumberFormatException ex) {");
    writer.println("      throw new com.ibm.pvcws.wss.WSSException(\"FaultCode:\" + com.ibm.pvcws.wss.WSSException.FAULT_CONFIGURATION +");
    writer.println("                                               \", number formatting failed.\",");
    writer.println("                                               ex);");
    writer.println("    }");
    writer.println("  }");
    writer.println();
  }

  /**
   * writeMethods calls this only when the auth method is BasicAuth or IDAssertion, so the
   * generated body with its return statement is always written.
   */
  private void writeLoginMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the method for configuring login information.
    writer.println("  /**");
    writer.println("   * Configures login information.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @param sp The parameter that stores confugiration");
    writer.println("   *         information for WS-Security operation");
    writer.println("   * @return The security token used for authentication");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.print  ("  private com.ibm.pvcws.wss.param.STParameter setLoginConfiguration(");
    writer.println("com.ibm.pvcws.wss.util.WSSFactory        factory,");
    writer.print  ("                                                                    ");
    writer.println("com.ibm.pvcws.wss.util.SecurityParamImpl sp) throws com.ibm.pvcws.wss.WSSException {");
    if((("BasicAuth".equals(clientSetting.getAuthMethod()))) ||
       (("IDAssertion".equals(clientSetting.getAuthMethod())))){
      writer.println("    // Sets the login information.");
      writer.print  ("    com.ibm.pvcws.wss.util.UNTParamImpl param = ");
      writer.println("new com.ibm.pvcws.wss.util.UNTParamImpl(factory.getConstants());");
      String tmp = clientSetting.getUsername();
      if(tmp != null) tmp = "\"" + escapeJava(tmp) + "\"";
      writer.println("    param.setUsername(" + tmp + ");");
      // Only BasicAuth carries a password; with IDAssertion the token holds the username alone.
      if("BasicAuth".equals(clientSetting.getAuthMethod())){
        tmp = clientSetting.getPassword();
        if(tmp != null) tmp = "\"" + escapeJava(tmp) + "\"";
        writer.println("    param.setPassword(" + tmp + ");");
      }
      // The generated token has no id and is marked unused, unlike the signature's certificate
      // token, which is marked used.
      writer.println("    param.setId(null);");
      writer.println("    param.setUsed(false);");
      writer.println("    sp.addSecurityToken(param);");
      writer.println("    return(param);");
    }
    writer.println("  }");
    writer.println();
  }

  /**
   * The generated method always applies signing before encryption when both are enabled. The
   * signature and encryption helpers are emitted under the same flags that decide their calls
   * here.
   */
  private void writeWSSecurityMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the method for configuring the order of signature & excryption.
    writer.println("  /**");
    writer.println("   * Configures the order of signature & excryption.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @param sp The parameter that stores confugiration");
    writer.println("   *         information for WS-Security operation");
    writer.println("   * @param st The security token used for authentication");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.println("  private void setOperationConfiguration(com.ibm.pvcws.wss.util.WSSFactory        factory,");
    writer.println("                                         com.ibm.pvcws.wss.util.SecurityParamImpl sp,");
    writer.print  ("                                         com.ibm.pvcws.wss.param.STParameter      st)");
    writer.println(" throws com.ibm.pvcws.wss.WSSException {");
    if(clientSetting.isSigned()) {
      writer.println("    setSignature(factory, sp);");
    }
    if(clientSetting.isEncrypted()) {
      writer.println("    setEncryption(factory, sp, st);");
    }
    writer.println("  }");
    writer.println();

    // Writes the method for configuring signature. 
    if(clientSetting.isSigned()) {
      writeSignatureMethods(writer);
    }

    // Writes the method for configuring encryption. 
    if(clientSetting.isEncrypted()) {
      writeEncryptionMethods(writer);
    }
  }

  /**
   * The generated method puts the signer's certificate into a Base64 X.509 binary security token
   * attached to the signature. It loads the private key for SIGNATURE_ALIAS and checks that the
   * factory returns a signature handler and a digest handler for the two algorithm identifiers. It
   * then signs the first SOAP Body element and the timestamp.
   */
  private void writeSignatureMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the method for configuring information about signature.
    writer.println("  /**");
    writer.println("   * Configures information about signature.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @param sp The parameter that stores confugiration");
    writer.println("   *         information for WS-Security operation");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.println("  private void setSignature(com.ibm.pvcws.wss.util.WSSFactory        factory,");
    writer.println("                            com.ibm.pvcws.wss.util.SecurityParamImpl sp)");
    writer.println(" throws com.ibm.pvcws.wss.WSSException {");
    writer.println("    com.ibm.pvcws.wss.KeyStoreSupport keystore = factory.getKeyStore();");
    String dAlgo = clientSetting.getDigestAlgorithm();
    String sAlgo = clientSetting.getSignatureAlgorithm();
    writer.println("    // Sets necessary algorithms.");
    // The algorithm identifiers are embedded as string literals without escaping.
    writer.println("    java.lang.String sigatureAlgorithm = \"" + sAlgo + "\";");
    writer.println("    java.lang.String digestAlgorithm = \"" + dAlgo + "\";");
    writer.println("    com.ibm.pvcws.wss.util.SignatureParamImpl param = (com.ibm.pvcws.wss.util.SignatureParamImpl)sp.addSignature(null);");
    writer.println("    // Sets the binary security token used to verify the signature value.");
    writer.println("    byte[] cert = keystore.getCertificateByAlias(SIGNATURE_ALIAS).getEncoded();");
    writer.print  ("    com.ibm.pvcws.wss.util.X509BSTParamImpl x509 = ");
    writer.println("new com.ibm.pvcws.wss.util.X509BSTParamImpl(factory.getConstants());");
    writer.println("    x509.setContent(cert);");
    writer.println("    x509.setEncoidngType(factory.getConstants().VALUE_BASE64BINARY);");
    writer.println("    x509.setId(null);");
    writer.println("    x509.setUsed(true);");
    writer.println("    sp.addSecurityToken(x509);");
    writer.println("    param.setSecToken(x509);");
    writer.println("    // Sets the key to sign the SignedInfo element.");
    writer.print  ("    param.setSigningKey(keystore.getKey(");
    // Supports signing with the key that is either RSA or DSA key.
    if(sAlgo.equals("http://www.w3.org/2000/09/xmldsig#dsa-sha1")){
      writer.println("com.ibm.pvcws.wss.WSSKey.DSA_PRIVATE,");
    } 
    else
    if(sAlgo.equals("http://www.w3.org/2000/09/xmldsig#rsa-sha1")){
      writer.println("com.ibm.pvcws.wss.WSSKey.RSA_PRIVATE,");
    } 
    writer.println("                                        SIGNATURE_ALIAS,");
    writer.println("                                        SIGNATURE_KEYPASS));");
    writer.println("    // Sets the callback handler to sign the SignedInfo element.");
    writer.println("    com.ibm.pvcws.wss.WSSBasicHandler h = factory.getBasicHandler(sigatureAlgorithm);");
    writer.println("    if (!(h instanceof com.ibm.pvcws.wss.dsig.SignatureHandler)) {");
    writer.println("      throw new com.ibm.pvcws.wss.WSSException(\"FaultCode:\" + com.ibm.pvcws.wss.WSSException.FAULT_CONFIGURATION +");
    writer.println("                                               \", not instanciation of signature basic handler [\" + sigatureAlgorithm + \"].\");");
    writer.println("    }");
    writer.println("    // Sets the callback handler to digest the referred element.");
    writer.println("    param.setHandler((com.ibm.pvcws.wss.dsig.SignatureHandler)h);");
    writer.println("    h = factory.getBasicHandler(digestAlgorithm);");
    writer.println("    if (!(h instanceof com.ibm.pvcws.wss.dsig.DigestHandler)) {");
    writer.println("      throw new com.ibm.pvcws.wss.WSSException(\"FaultCode:\" + com.ibm.pvcws.wss.WSSException.FAULT_CONFIGURATION +");
    writer.println("                                               \", not instanciation of digest basic handler [\" + digestAlgorithm + \"].\");");
    writer.println("    }");
    writer.println("    // Sets the signing targets.");
    writer.println("    param.addQName((com.ibm.pvcws.wss.dsig.DigestHandler)h,");
    writer.println("                   com.ibm.pvcws.jaxrpc.msg.Message.bodyName,");
    writer.println("                   1);");
    writer.println("    param.addTimestamp((com.ibm.pvcws.wss.dsig.DigestHandler)h);");
    writer.println("  }");
    writer.println();
  }

  /**
   * Generates one of two encryption setups. With no key-encryption algorithm, a reference list is
   * used and the message is encrypted with a triple-DES key stored under ENCRYPTION_ALIAS.
   * Otherwise an encrypted-key element is used: the data handler generates the message key, and
   * that key is wrapped by a key-encryption handler.
   */
  private void writeEncryptionMethods(PrintWriter writer)
  throws IOException{
    // Gets the client setting information.
    ClientSettingInfo clientSetting = _sinfo.getClientSetting();

    // Writes the method for configuring information about encryption.
    writer.println("  /**");
    writer.println("   * Configures information about encryption.");
    writer.println("   *");
    writer.println("   * @param factory A factory to generate necessary handlers for");
    writer.println("   *         WS-Security operation");
    writer.println("   * @param sp The parameter that stores confugiration");
    writer.println("   *         information for WS-Security operation");
    writer.println("   * @param st The security token used for authentication");
    writer.println("   * @exception com.ibm.pvcws.wss.WSSException");
    writer.println("   *         When there is a problem during processing");
    writer.println("   */");
    writer.println("  private void setEncryption(com.ibm.pvcws.wss.util.WSSFactory        factory,");
    writer.println("                             com.ibm.pvcws.wss.util.SecurityParamImpl sp,");
    writer.println("                             com.ibm.pvcws.wss.param.STParameter      st)");
    writer.println(" throws com.ibm.pvcws.wss.WSSException {");
    writer.println("    com.ibm.pvcws.wss.KeyStoreSupport keystore = factory.getKeyStore();");
    String dAlgo = clientSetting.getDataEncryptionAlgorithm();
    String kAlgo = clientSetting.getKeyEncryptionAlgorithm();
    // An empty identifier is treated like null, so both select the reference-list mode below.
    if("".equals(kAlgo)){
      kAlgo = null;
    }
    writer.println("    // Sets necessary algorithms.");
    writer.println("    java.lang.String dataEncryptionAlgorithm = \"" + dAlgo + "\";");
    if(kAlgo != null){
      writer.println("    java.lang.String keyEncryptionAlgorithm = \"" + kAlgo + "\";");
    }
    if(kAlgo == null) {
      writer.println("    com.ibm.pvcws.wss.util.RefListParamImpl param = (com.ibm.pvcws.wss.util.RefListParamImpl)sp.addReferenceList(null);");
    }
    else {
      writer.println("    com.ibm.pvcws.wss.util.EncKeyParamImpl param = (com.ibm.pvcws.wss.util.EncKeyParamImpl)sp.addEncreptedKey(null);");
    }
    writer.println("    com.ibm.pvcws.wss.WSSBasicHandler h;");
    if(kAlgo != null){
      writer.println("    // Sets the callback handler to encrypt the automatically generated key.");
      writer.println("    h = factory.getBasicHandler(keyEncryptionAlgorithm);");
      writer.println("    if (!(h instanceof com.ibm.pvcws.wss.enc.EncryptionHandler)) {");
      writer.println("      throw new com.ibm.pvcws.wss.WSSException(\"FaultCode:\" + com.ibm.pvcws.wss.WSSException.FAULT_CONFIGURATION +");
      writer.println("                                               \", not instanciation of encryption basic handler [\" + keyEncryptionAlgorithm + \"].\");");
      writer.println("    }");
      writer.println("    param.setHandler((com.ibm.pvcws.wss.enc.EncryptionHandler)h);");
      writer.println("    // Sets the key to encrypt the automatically generated key.");
      // RSA-1.5 wraps with the alias's public key and no keypass; triple-DES key wrap needs
      // ENCRYPTION_KEYPASS. For any other identifier no key-encryption key line is written.
      if(kAlgo.equals("http://www.w3.org/2001/04/xmlenc#rsa-1_5")){
        writer.println("    param.setKeyEncKey(keystore.getKey(com.ibm.pvcws.wss.WSSKey.RSA_PUBLIC,");
        writer.println("                                       ENCRYPTION_ALIAS,");
        writer.println("                                       null));");
      }
      else if(kAlgo.equals("http://www.w3.org/2001/04/xmlenc#kw-tripledes")){
        writer.println("    param.setKeyEncKey(keystore.getKey(com.ibm.pvcws.wss.WSSKey.TRIPLE_DES,");
        writer.println("                                       ENCRYPTION_ALIAS,");
        writer.println("                                       ENCRYPTION_KEYPASS));");
      }
    }
    writer.println("    // Sets the callback handler to encrypt the message.");
    writer.println("    h = factory.getBasicHandler(dataEncryptionAlgorithm);");
    writer.println("    if (!(h instanceof com.ibm.pvcws.wss.enc.EncryptionHandler)) {");
    writer.println("      throw new com.ibm.pvcws.wss.WSSException(\"FaultCode:\" + com.ibm.pvcws.wss.WSSException.FAULT_CONFIGURATION +");
    writer.println("                                               \", not instanciation of encryption basic handler [\" + dataEncryptionAlgorithm + \"].\");");
    writer.println("    }");
    writer.println("    // Sets the key to encrypt the message.");
    if(kAlgo == null){
      writer.println("    param.setDataEncKey(keystore.getKey(com.ibm.pvcws.wss.WSSKey.TRIPLE_DES,");
      writer.println("                                        ENCRYPTION_ALIAS,");
      writer.println("                                        ENCRYPTION_KEYPASS));");
    }
    else{
      // At this point in the generated code h is the data-encryption handler, so the message key
      // comes from that handler.
      writer.println("    param.setDataEncKey(((com.ibm.pvcws.wss.enc.EncryptionHandler)h).getGeneratedKey());");
    }
    writer.println("    // Sets the encrypting targets.");
    writer.println("    param.addBodyContent((com.ibm.pvcws.wss.enc.EncryptionHandler)h);");
    // When a login token was created, the generated code encrypts it along with the body content.
    writer.println("    if (st != null) {");
    writer.println("      param.addSecToken((com.ibm.pvcws.wss.enc.EncryptionHandler)h, st);");
    writer.println("    }");
    writer.println("  }");
    writer.println();
  }

  /**
   * Escapes only backslash and double quote so the value fits inside a Java string literal; e.g.
   * a"b\c becomes a\"b\\c. Other characters are copied unchanged.
   */
  private static String escapeJava(String s){
    StringBuffer b = new StringBuffer();
    for(int i = 0; i < s.length(); i++){
      char c = s.charAt(i);
      if((c == '\\') || (c == '"')){
        b.append('\\');
      }
      b.append(c);
    }
    return(b.toString());
  }

  private void copyFile(File from, File to)
  throws IOException{
    // Skips when both File objects denote the same path; opening the output would otherwise
    // truncate the source before it is read.
    if(from.equals(to)) {
      return;
    }
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try{
      fis = new FileInputStream(from);
      fos = new FileOutputStream(to);
      // Copies in 4096-byte chunks until read returns -1 at end of file.
      byte[] buffer = new byte[0x1000];
      for( int total = 0; ; ){
        int size = fis.read(buffer);
        if(size > 0){
          fos.write(buffer, 0, size);
          fos.flush();
          total+=size;
        }
        else if(size == -1){
          break;
        }
      }
    }
    finally{
      // Both streams are closed in finally, the input first, whether or not the copy failed.
      if(fis != null){
        fis.close();
      }
      if(fos != null){
        fos.close();
      }
    }
  }
}
