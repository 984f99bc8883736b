/*
 * Reads a generated client Java source file as plain text, pulls security settings out of its
 * constant declarations and statements, and writes a keystore copy and two XMI descriptors into an
 * Eclipse workspace folder. convert drives the whole path. load parses the text into a SettingInfo
 * through loadConstants, loadSignature, loadEncryption and loadAuthentication, then validates it
 * with checkContents. copyKeystore copies the keystore and rewrites its path, and createExtFile
 * and createBndFile render and store the extension and binding XML. The SettingInfo is the only
 * state the steps share, and order matters: loadConstants sets the flags the other loaders test,
 * and copyKeystore must run before createBndFile because the binding prints the rewritten keystore
 * path.
 */
package com.ibm.wstkme.wss.converter;

import com.ibm.wstkme.wsdlwizard.data.WSDLWizardPageData;
import com.ibm.wstkme.wsdlwizard.wizards.StubCreationWizard;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The class has no fields; each convert call builds its own SettingInfo, so one instance can be
 * reused for any number of conversions.
 */
public class WCTME58ConfigConverter {
    /**
     * configPath is the file-system path of the client source and also locates the keystore, which
     * sits in the same directory. binDir is a path string written into the descriptors as the
     * keystore's directory. configDir is the workspace folder that receives the keystore copy and
     * both XML files. The monitor gets one unit of work for each write that succeeds, up to three.
     */
    public void convert(String configPath, String binDir, IFolder configDir, WSDLWizardPageData wizardData, IProgressMonitor monitor) throws CoreException {
        // The steps below all read settingInfo, so they need load to have returned normally.
        SettingInfo settingInfo = null;
        try {
            settingInfo = load(configPath);
        } catch (Exception e) {
            // Catching Exception rather than IOException also covers the RuntimeException that
            // checkContents raises for a missing user name. It also covers the
            // StringIndexOutOfBoundsException a marker throws when its value has no terminator.
            // Either way the failure is handed to StubCreationWizard.throwCoreException with the
            // loading-failed message and the config path.
            StubCreationWizard.throwCoreException(Messages.getString("WCTME58ConfigReader.Loading_failed", new String[]{configPath}), e);
        }
        // copyKeystore declares no exceptions and only prints its failures, so a missing keystore
        // does not stop the XML files from being written. It must come before createBndFile
        // because it replaces the keystore URI that the binding prints.
        copyKeystore(configPath, settingInfo, binDir, configDir, monitor);
        try {
            createExtFile(settingInfo, binDir, configDir, wizardData, monitor);
        } catch (CoreException e) {
            // A CoreException is rethrown as is, so workspace errors keep their own status. Only
            // I/O errors are wrapped, with the extension-specific message.
            throw e;
        } catch (IOException e2) {
            StubCreationWizard.throwCoreException(Messages.getString("WCTME58ConfigReader.Creating_extension_failed", new String[]{configPath}), e2);
        }
        try {
            // This step has the same handling as the extension step but uses the binding-specific
            // message. It runs last, so it sees the keystore URI already rewritten by
            // copyKeystore.
            createBndFile(settingInfo, binDir, configDir, wizardData, monitor);
        } catch (CoreException e3) {
            throw e3;
        } catch (IOException e4) {
            StubCreationWizard.throwCoreException(Messages.getString("WCTME58ConfigReader.Creating_binding_failed", new String[]{configPath}), e4);
        }
    }

    /**
     * Parsing and validation are separate. loadContents fills whatever markers it finds and
     * ignores missing ones. checkContents then rejects a SettingInfo whose enabled features lack
     * required data, throwing IOException, or RuntimeException for the user name.
     */
    private SettingInfo load(String path) throws IOException {
        SettingInfo info = loadContents(getContentsOfFile(path));
        checkContents(info);
        return info;
    }

    /**
     * The byte array is sized from the file channel's size, and the bytes are decoded with the
     * platform default charset. All marker searches work on that decoded text.
     */
    private static String getContentsOfFile(String path) throws IOException {
        FileInputStream fis = new FileInputStream(path);
        byte[] bts = new byte[(int) fis.getChannel().size()];
        fis.read(bts);
        return new String(bts);
    }

    /**
     * loadConstants must run first: it is the only method that sets _isSigned and _isEncrypted,
     * and loadSignature and loadEncryption test those flags before reading their algorithms.
     * loadAuthentication depends on no flag.
     */
    private SettingInfo loadContents(String contents) throws IOException {
        SettingInfo info = new SettingInfo();
        loadConstants(contents, info);
        loadSignature(contents, info);
        loadEncryption(contents, info);
        loadAuthentication(contents, info);
        return info;
    }

    // Reads the constant declarations out of the generated client source text.
    private void loadConstants(String contents, SettingInfo info) {
        // Each marker is matched as exact text, including its trailing "= " or "= {", and only its
        // first occurrence counts. A scalar value runs from just after the marker to the next
        // semicolon, with all double quotes removed; for example SERVER_TYPE = "soap"; yields
        // soap. A missing marker leaves the field unchanged. A marker with no semicolon after it
        // makes indexOf return -1 and substring throw.
        KeyStoreSettingInfo keyStoreSettingInfo = info.getKeystoreSetting();
        ClientSettingInfo clientSettingInfo = info.getClientSetting();
        String Cnst_serverType = "private static final java.lang.String SERVER_TYPE = ";
        int startIndex11 = contents.indexOf(Cnst_serverType);
        if (startIndex11 >= 0) {
            int startIndex12 = startIndex11 + Cnst_serverType.length();
            // Server type, keystore path and keystore password are not trimmed, unlike the key
            // passwords and names below. Any spaces between the closing quote and the semicolon
            // stay in these values.
            clientSettingInfo._serverType = contents.substring(startIndex12, contents.indexOf(";", startIndex12)).replaceAll("\"", "");
        }
        String Cnst_keystoreURI = "private static final java.lang.String KEYSTORE_PATH = ";
        int startIndex13 = contents.indexOf(Cnst_keystoreURI);
        if (startIndex13 >= 0) {
            int startIndex14 = startIndex13 + Cnst_keystoreURI.length();
            keyStoreSettingInfo._keystoreURI = contents.substring(startIndex14, contents.indexOf(";", startIndex14)).replaceAll("\"", "");
        }
        String Cnst_keystorePassword = "private static final java.lang.String KEYSTORE_PASSWORD = ";
        int startIndex15 = contents.indexOf(Cnst_keystorePassword);
        if (startIndex15 >= 0) {
            int startIndex16 = startIndex15 + Cnst_keystorePassword.length();
            keyStoreSettingInfo._keystorePassword = contents.substring(startIndex16, contents.indexOf(";", startIndex16)).replaceAll("\"", "");
        }
        String Cnst_signatureAlias = "private static final java.lang.String SIGNATURE_ALIAS = ";
        int startIndex17 = contents.indexOf(Cnst_signatureAlias);
        // After quote removal, a literal null alias arrives as the text null. It is turned back
        // into a real null and leaves signing off. Any other value, even an empty string from "",
        // turns signing on.
        if (startIndex17 >= 0) {
            String keypass = null;
            int startIndex18 = startIndex17 + Cnst_signatureAlias.length();
            String alias = contents.substring(startIndex18, contents.indexOf(";", startIndex18)).replaceAll("\"", "");
            clientSettingInfo._signatureAlias = alias;
            if ("null".equals(alias)) {
                alias = null;
                clientSettingInfo._signatureAlias = null;
            } else {
                clientSettingInfo._isSigned = true;
            }
            // The key password is read only for a signed client. If the SIGNATURE_KEYPASS marker
            // is missing, keypass stays null; a literal null becomes an empty string.
            if (clientSettingInfo._isSigned) {
                String Cnst_signatureKeypass = "private static final java.lang.String SIGNATURE_KEYPASS = ";
                int startIndex19 = contents.indexOf(Cnst_signatureKeypass);
                if (startIndex19 >= 0) {
                    int startIndex20 = startIndex19 + Cnst_signatureKeypass.length();
                    keypass = contents.substring(startIndex20, contents.indexOf(";", startIndex20)).trim().replaceAll("\"", "");
                    if ("null".equals(keypass)) {
                        keypass = "";
                    }
                }
                // The signing key is always registered with a fixed distinguished name from this
                // call. The encryption and decryption keys instead take their names from the
                // source.
                keyStoreSettingInfo.setKeyAttributes(KeyStoreSettingInfo.SIGKEY, alias, keypass, "CN=Sign1, OU=TRL, O=IBM, C=JP");
            }
        }
        String Cnst_encryptionAlias = "private static final java.lang.String ENCRYPTION_ALIAS = ";
        int startIndex21 = contents.indexOf(Cnst_encryptionAlias);
        // Encryption follows the same pattern as signing. A literal null alias keeps encryption
        // off; any other value turns it on, and only then are ENCRYPTION_KEYPASS and
        // ENCRYPTION_NAME read.
        if (startIndex21 >= 0) {
            String keypass = null;
            String name2 = null;
            int startIndex22 = startIndex21 + Cnst_encryptionAlias.length();
            String alias2 = contents.substring(startIndex22, contents.indexOf(";", startIndex22)).replaceAll("\"", "");
            clientSettingInfo._encryptionAlias = alias2;
            if ("null".equals(alias2)) {
                alias2 = null;
                clientSettingInfo._encryptionAlias = null;
            } else {
                clientSettingInfo._isEncrypted = true;
            }
            if (clientSettingInfo._isEncrypted) {
                String Cnst_encryptionKeypass = "private static final java.lang.String ENCRYPTION_KEYPASS = ";
                int startIndex23 = contents.indexOf(Cnst_encryptionKeypass);
                if (startIndex23 >= 0) {
                    int startIndex24 = startIndex23 + Cnst_encryptionKeypass.length();
                    keypass = contents.substring(startIndex24, contents.indexOf(";", startIndex24)).trim().replaceAll("\"", "");
                    if ("null".equals(keypass)) {
                        keypass = "";
                    }
                }
                String Cnst_encryptionName = "private static final java.lang.String ENCRYPTION_NAME = ";
                int startIndex25 = contents.indexOf(Cnst_encryptionName);
                if (startIndex25 >= 0) {
                    int startIndex26 = startIndex25 + Cnst_encryptionName.length();
                    name2 = contents.substring(startIndex26, contents.indexOf(";", startIndex26)).trim().replaceAll("\"", "");
                    // An empty or null encryption name is replaced by a fixed default name. If the
                    // ENCRYPTION_NAME marker is absent, name2 stays null and is registered as
                    // null.
                    if ("".equals(name2) || "null".equals(name2)) {
                        name2 = "CN=Enc1, OU=TRL, O=IBM, C=JP";
                    }
                }
                keyStoreSettingInfo.setKeyAttributes(KeyStoreSettingInfo.ENCKEY, alias2, keypass, name2);
            }
        }
        String Cnst_decryptionAliases = "private static final java.lang.String[] DECRYPTION_ALIASES = {";
        int startIndex27 = contents.indexOf(Cnst_decryptionAliases);
        // The array marker includes the opening brace, and the body runs to the first "};" after
        // it. For DECRYPTION_ALIASES = {"d1", "d2"}; the body is split on commas, and each piece
        // is trimmed and unquoted, giving [d1, d2]. A body that is empty or the text null after
        // trimming leaves decryption off.
        if (startIndex27 >= 0) {
            String[] decryptionAliases = null;
            String[] keypasses = null;
            String[] names = null;
            int startIndex28 = startIndex27 + Cnst_decryptionAliases.length();
            int endIndex = contents.indexOf("};", startIndex28);
            String alias3 = contents.substring(startIndex28, endIndex).trim();
            if (!"".equals(alias3) && !"null".equals(alias3)) {
                clientSettingInfo._isDecrypted = true;
                String[] tmp = contents.substring(startIndex28, endIndex).split(",");
                int max = tmp.length;
                for (int i = 0; i < max; i++) {
                    tmp[i] = tmp[i].trim().replaceAll("\"", "");
                }
                clientSettingInfo._decryptionAliases = tmp;
                decryptionAliases = tmp;
            }
            // Keypasses and names are parsed the same way and matched to aliases by position. The
            // loop at the end indexes keypasses and names with each alias index, so both arrays
            // must be present and at least as long as the alias list.
            if (clientSettingInfo._isDecrypted) {
                String Cnst_decryptionKeypasses = "private static final java.lang.String[] DECRYPTION_KEYPASSES = {";
                int startIndex29 = contents.indexOf(Cnst_decryptionKeypasses);
                if (startIndex29 >= 0) {
                    int startIndex30 = startIndex29 + Cnst_decryptionKeypasses.length();
                    int endIndex2 = contents.indexOf("};", startIndex30);
                    keypasses = contents.substring(startIndex30, endIndex2).split(",");
                    int max2 = keypasses.length;
                    for (int i2 = 0; i2 < max2; i2++) {
                        keypasses[i2] = keypasses[i2].trim().replaceAll("\"", "");
                        // A literal null keypass becomes an empty string, matching the single-key
                        // cases above.
                        if ("null".equals(keypasses[i2])) {
                            keypasses[i2] = "";
                        }
                    }
                }
                String Cnst_decryptionNames = "private static final java.lang.String[] DECRYPTION_NAMES = {";
                int startIndex31 = contents.indexOf(Cnst_decryptionNames);
                if (startIndex31 >= 0) {
                    int startIndex32 = startIndex31 + Cnst_decryptionNames.length();
                    int endIndex3 = contents.indexOf("};", startIndex32);
                    names = contents.substring(startIndex32, endIndex3).split(",");
                    int max3 = names.length;
                    for (int i3 = 0; i3 < max3; i3++) {
                        names[i3] = names[i3].trim().replaceAll("\"", "");
                        if ("".equals(names[i3]) || "null".equals(names[i3])) {
                            // An empty or null name gets a generated name numbered from 1 by
                            // position, so an empty second entry becomes a name beginning CN=Dec2.
                            names[i3] = new StringBuffer("CN=Dec").append(i3 + 1).append(", OU=TRL, O=IBM, C=JP").toString();
                        }
                    }
                }
                // Each alias is registered under DECKEY with the keypass and name at the same
                // index. For [d1, d2], d1 gets keypasses[0] and names[0].
                int max4 = decryptionAliases.length;
                for (int i4 = 0; i4 < max4; i4++) {
                    keyStoreSettingInfo.setKeyAttributes(KeyStoreSettingInfo.DECKEY, decryptionAliases[i4], keypasses[i4], names[i4]);
                }
            }
        }
    }

    /**
     * The search runs only when loadConstants marked the client as signed. It reads two
     * local-variable initializers with the same quote-stripping, up-to-semicolon rule. An absent
     * marker leaves its field empty, which checkContents then rejects.
     */
    private void loadSignature(String contents, SettingInfo info) {
        info.getKeystoreSetting();
        ClientSettingInfo clientSettingInfo = info.getClientSetting();
        if (clientSettingInfo._isSigned) {
            String Cnst_digestAlgorithm = "java.lang.String digestAlgorithm = ";
            int startIndex3 = contents.indexOf(Cnst_digestAlgorithm);
            if (startIndex3 >= 0) {
                int startIndex4 = startIndex3 + Cnst_digestAlgorithm.length();
                clientSettingInfo._digestAlgorithm = contents.substring(startIndex4, contents.indexOf(";", startIndex4)).replaceAll("\"", "");
            }
            String Cnst_signatureAlgorithm = "java.lang.String sigatureAlgorithm = ";
            int startIndex5 = contents.indexOf(Cnst_signatureAlgorithm);
            if (startIndex5 >= 0) {
                int startIndex6 = startIndex5 + Cnst_signatureAlgorithm.length();
                clientSettingInfo._signatureAlgorithm = contents.substring(startIndex6, contents.indexOf(";", startIndex6)).replaceAll("\"", "");
            }
        }
    }

    /**
     * This mirrors loadSignature for the data and key encryption algorithms, and only when
     * encryption is on. When encryption is off both fields stay unset, and outputBndFile's
     * response side then writes fixed default algorithms.
     */
    private void loadEncryption(String contents, SettingInfo info) {
        info.getKeystoreSetting();
        ClientSettingInfo clientSettingInfo = info.getClientSetting();
        if (clientSettingInfo._isEncrypted) {
            String Cnst_dataEncryptionAlgorithm = "java.lang.String dataEncryptionAlgorithm = ";
            int startIndex3 = contents.indexOf(Cnst_dataEncryptionAlgorithm);
            if (startIndex3 >= 0) {
                int startIndex4 = startIndex3 + Cnst_dataEncryptionAlgorithm.length();
                clientSettingInfo._dataEncryptionAlgorithm = contents.substring(startIndex4, contents.indexOf(";", startIndex4)).replaceAll("\"", "");
            }
            String Cnst_keyEncryptionAlgorithm = "java.lang.String keyEncryptionAlgorithm = ";
            int startIndex5 = contents.indexOf(Cnst_keyEncryptionAlgorithm);
            if (startIndex5 >= 0) {
                int startIndex6 = startIndex5 + Cnst_keyEncryptionAlgorithm.length();
                clientSettingInfo._keyEncryptionAlgorithm = contents.substring(startIndex6, contents.indexOf(";", startIndex6)).replaceAll("\"", "");
            }
        }
    }

    /**
     * The presence of the parameter-object declaration alone turns user-name authentication on,
     * even if no setter calls follow. Each setter argument runs to the next ");" with quotes
     * removed, so param.setUsername("alice"); yields alice. Only the first setUsername and
     * setPassword in the whole text are read, wherever they occur.
     */
    private void loadAuthentication(String contents, SettingInfo info) {
        info.getKeystoreSetting();
        ClientSettingInfo clientSettingInfo = info.getClientSetting();
        String Cnst_username = "com.ibm.pvcws.wss.util.UNTParamImpl param = ";
        if (contents.indexOf(Cnst_username) >= 0) {
            clientSettingInfo._isLoggedin = true;
            String Cnst_setUsername = "param.setUsername(";
            int startIndex3 = contents.indexOf(Cnst_setUsername);
            if (startIndex3 >= 0) {
                int startIndex4 = startIndex3 + Cnst_setUsername.length();
                clientSettingInfo._username = contents.substring(startIndex4, contents.indexOf(");", startIndex4)).replaceAll("\"", "");
            }
            String Cnst_setPassword = "param.setPassword(";
            int startIndex5 = contents.indexOf(Cnst_setPassword);
            if (startIndex5 >= 0) {
                int startIndex6 = startIndex5 + Cnst_setPassword.length();
                clientSettingInfo._password = contents.substring(startIndex6, contents.indexOf(");", startIndex6)).replaceAll("\"", "");
            }
        }
    }

    /**
     * Checks apply only to enabled features, so a client with every flag off passes. Signing needs
     * at least one SIGKEY alias plus digest and signature algorithms. Encryption needs an ENCKEY
     * alias and a data algorithm only; a missing key-encryption algorithm passes. Decryption needs
     * at least one DECKEY alias.
     */
    private void checkContents(SettingInfo info) throws IOException {
        String username;
        KeyStoreSettingInfo keyStoreSettingInfo = info.getKeystoreSetting();
        ClientSettingInfo clientSettingInfo = info.getClientSetting();
        if (clientSettingInfo._isSigned) {
            if (!keyStoreSettingInfo.getAliases(KeyStoreSettingInfo.SIGKEY).iterator().hasNext()) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_signing_key"));
            }
            String Cnst_digestAlgorithm = clientSettingInfo._digestAlgorithm;
            if (Cnst_digestAlgorithm == null || "".equals(Cnst_digestAlgorithm)) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_the_algorithm_of_digest"));
            }
            String Cnst_signatureAlgorithm = clientSettingInfo._signatureAlgorithm;
            if (Cnst_signatureAlgorithm == null || "".equals(Cnst_signatureAlgorithm)) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_the_algorithm_of_signature"));
            }
        }
        if (clientSettingInfo._isEncrypted) {
            if (!keyStoreSettingInfo.getAliases(KeyStoreSettingInfo.ENCKEY).iterator().hasNext()) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_encrypting_key"));
            }
            String Cnst_dataEncryptionAlgorithm = clientSettingInfo._dataEncryptionAlgorithm;
            if (Cnst_dataEncryptionAlgorithm == null || "".equals(Cnst_dataEncryptionAlgorithm)) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_the_algorithm_of_data_encryption"));
            }
        }
        if (clientSettingInfo._isDecrypted && !keyStoreSettingInfo.getAliases(KeyStoreSettingInfo.DECKEY).iterator().hasNext()) {
            throw new IOException(Messages.getString("WCTME58ConfigReader.No_information_about_decrypting_key"));
        }
        // This check throws RuntimeException rather than IOException, so it escapes load's
        // declared exceptions. convert's catch of Exception still sends it to the loading-failed
        // report. The password is not checked here.
        if (clientSettingInfo._isLoggedin && ((username = clientSettingInfo._username) == null || "".equals(username))) {
            throw new RuntimeException(Messages.getString("WCTME58ConfigReader.No_information_about_username_used_for_authentication"));
        }
    }

    /**
     * binPath is the string prefixed to the rewritten URI, and binDir is the workspace folder that
     * receives the copy; convert passes its configDir here. The keystore is found by its file name
     * alone in the directory of configPath, not at the location the URI names.
     */
    private void copyKeystore(String configPath, SettingInfo settingInfo, String binPath, IFolder binDir, IProgressMonitor monitor) {
        KeyStoreSettingInfo keyStoreSettingInfo = settingInfo.getKeystoreSetting();
        FileInputStream fis = null;
        try {
            String uri2 = keyStoreSettingInfo._keystoreURI;
            if (uri2 == null || "".equals(uri2)) {
                throw new IOException(Messages.getString("WCTME58ConfigReader.Null_is_not_allowed_to_the_location_of_keystore_file"));
            }
            // Example with separator /: configPath /w/src/Client.java gives base /w/src/. A
            // keystore URI of file:/keys/client.jks gives name client.jks and source file
            // /w/src/client.jks. A configPath with no separator makes lastIndexOf return -1 and
            // substring throw, and the catch below prints that.
            int index3 = configPath.lastIndexOf(File.separator);
            String base = new StringBuffer(String.valueOf(configPath.substring(0, index3))).append(File.separator).toString();
            String name = uri2.substring(uri2.lastIndexOf("/") + 1);
            String file = new StringBuffer(String.valueOf(base)).append(name).toString();
            // The URI is replaced before the source file is opened, so the binding uses binPath +
            // "/" + name even if the copy below fails.
            keyStoreSettingInfo._keystoreURI = new StringBuffer(String.valueOf(binPath)).append("/").append(name).toString();
            fis = new FileInputStream(file);
            IFile businessLogic = binDir.getFile(name);
            // An existing file is deleted first because IFile.create rejects a resource that
            // already exists. The force flags let delete and create proceed when the workspace is
            // out of sync with the file system, and delete keeps local history.
            if (businessLogic.exists()) {
                businessLogic.delete(true, true, monitor);
            }
            businessLogic.create(fis, true, monitor);
            try {
                fis.close();
            } catch (IOException e) {
            }
            monitor.worked(1);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The XML is rendered fully in memory before the workspace is touched, so a rendering error
     * leaves any existing file in place. The target is wizardData.getExtFileName() inside libDir,
     * replaced by delete-then-create as in copyKeystore.
     */
    private void createExtFile(SettingInfo settingInfo, String prjName, IFolder libDir, WSDLWizardPageData wizardData, IProgressMonitor monitor) throws CoreException, IOException {
        InputStream is = outputExtFile(settingInfo, wizardData);
        IFile businessLogic = libDir.getFile(wizardData.getExtFileName());
        if (businessLogic.exists()) {
            businessLogic.delete(true, true, monitor);
        }
        businessLogic.create(is, true, monitor);
        try {
            is.close();
        } catch (IOException e) {
        }
        monitor.worked(1);
    }

    /**
     * The request-generator section lists what the client applies to outgoing messages, and the
     * response-consumer section lists what it requires of replies. The names int_body, conf_body,
     * sec_token_unt, reqint_body and reqconf_body are referenced by part attributes in
     * outputBndFile, so renaming one here needs the same change there.
     */
    private InputStream outputExtFile(SettingInfo settingInfo, WSDLWizardPageData wizardData) throws IOException {
        // order numbers request-side operations in the sequence they are written. With signing and
        // encryption on, integrity gets 1 and confidentiality 2; with encryption alone,
        // confidentiality gets 1.
        int order = 1;
        ClientSettingInfo clientSettingInfo = settingInfo.getClientSetting();
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        writer.print("<com.ibm.etools.webservice.wscext:WsClientExtension xmi:version=\"2.0\" ");
        writer.print("xmlns:xmi=\"http://www.omg.org/XMI\" ");
        writer.print("xmlns:com.ibm.etools.webservice.wscext=\"http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscext.xmi\" ");
        writer.println("xmi:id=\"WsClientExtension_1\">");
        writer.print("  <serviceRefs xmi:id=\"ServiceRef_1\" serviceRefLink=\"");
        writer.print(wizardData.getWsName());
        writer.println("\">");
        writer.print("    <portQnameBindings xmi:id=\"PortQnameBinding_1\" portQnameLocalNameLink=\"");
        writer.print(wizardData.getWsPort());
        writer.println("\">");
        writer.println("      <clientServiceConfig xmi:id=\"ClientServiceConfig_1\">");
        writer.println("        <securityRequestGeneratorServiceConfig xmi:id=\"SecurityRequestGeneratorServiceConfig_1\">");
        if (clientSettingInfo._isSigned) {
            writer.print("          <integrity xmi:id=\"Integrity_1\" name=\"int_body\" order=\"");
            int i = order;
            order++;
            writer.print(i);
            writer.println("\">");
            writer.print("            <messageParts xmi:id=\"MessageParts_1\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"body\"/>");
            writer.print("            <messageParts xmi:id=\"MessageParts_2\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"timestamp\"/>");
            writer.println("          </integrity>");
        }
        if (clientSettingInfo._isEncrypted) {
            writer.print("          <confidentiality xmi:id=\"Confidentiality_11\" name=\"conf_body\" order=\"");
            int i2 = order;
            order++;
            writer.print(i2);
            writer.println("\">");
            writer.print("            <messageParts xmi:id=\"MessageParts_11\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"bodycontent\"/>");
            // When a user-name token is sent, it is also listed as an encrypted part of the
            // confidentiality block. Without encryption, the token element below is still written
            // but no part encrypts it.
            if (clientSettingInfo._isLoggedin) {
                writer.print("            <messageParts xmi:id=\"MessageParts_12\" ");
                writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
                writer.println("keyword=\"usernametoken\"/>");
            }
            writer.println("          </confidentiality>");
        }
        if (clientSettingInfo._isLoggedin) {
            writer.print("          <securityToken xmi:id=\"SecurityToken_21\" name=\"sec_token_unt\" uri=\"");
            writer.print("");
            writer.print("\" localName=\"");
            writer.print("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken");
            writer.println("\"/>");
        }
        // Any request-side feature adds a request timestamp that expires one hour after creation.
        // The response side has no user-name part, so it adds its timestamp only for signing or
        // decryption.
        if (clientSettingInfo._isSigned || clientSettingInfo._isEncrypted || clientSettingInfo._isLoggedin) {
            writer.println("          <addTimestamp xmi:id=\"AddTimestamp_31\" expires=\"PT1H\"/>");
        }
        writer.println("        </securityRequestGeneratorServiceConfig>");
        writer.println("        <securityResponseConsumerServiceConfig xmi:id=\"SecurityResponseConsumerServiceConfig_101\">");
        if (clientSettingInfo._isSigned) {
            writer.println("          <requiredIntegrity xmi:id=\"RequiredIntegrity_101\" name=\"reqint_body\" usage=\"Required\">");
            writer.print("            <messageParts xmi:id=\"MessageParts_101\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"body\"/>");
            writer.print("            <messageParts xmi:id=\"MessageParts_102\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"timestamp\"/>");
            writer.println("          </requiredIntegrity>");
        }
        // Response confidentiality follows _isDecrypted, which comes from DECRYPTION_ALIASES alone
        // and does not depend on whether requests are encrypted.
        if (clientSettingInfo._isDecrypted) {
            writer.println("          <requiredConfidentiality xmi:id=\"RequiredConfidentiality_111\" name=\"reqconf_body\" usage=\"Required\">");
            writer.print("            <messageParts xmi:id=\"MessageParts_111\" ");
            writer.print("Dialect=\"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined\" ");
            writer.println("keyword=\"bodycontent\"/>");
            writer.println("          </requiredConfidentiality>");
        }
        if (clientSettingInfo._isSigned || clientSettingInfo._isDecrypted) {
            writer.println("          <addTimestamp xmi:id=\"AddTimestamp_121\"/>");
        }
        writer.println("        </securityResponseConsumerServiceConfig>");
        writer.println("      </clientServiceConfig>");
        writer.println("    </portQnameBindings>");
        writer.println("  </serviceRefs>");
        writer.println("</com.ibm.etools.webservice.wscext:WsClientExtension>");
        // The text is encoded as UTF-8 to match the encoding in the XML declaration written on the
        // first line.
        return new ByteArrayInputStream(sw.getBuffer().toString().getBytes("utf-8"));
    }

    /**
     * This works like createExtFile, but the file name comes from wizardData.getBndFileName().
     */
    private void createBndFile(SettingInfo settingInfo, String prjName, IFolder libDir, WSDLWizardPageData wizardData, IProgressMonitor monitor) throws CoreException, IOException {
        InputStream is = outputBndFile(settingInfo, wizardData);
        IFile businessLogic = libDir.getFile(wizardData.getBndFileName());
        if (businessLogic.exists()) {
            businessLogic.delete(true, true, monitor);
        }
        businessLogic.create(is, true, monitor);
        try {
            is.close();
        } catch (IOException e) {
        }
        monitor.worked(1);
    }

    /**
     * Several element names written here, such as gen_dsigkeyinfo, gen_klocator, gen_dsigtgen and
     * their con_ counterparts, are targets of keyinfoRef, locatorRef, tokenRef or ref attributes
     * elsewhere in this file. Each reference is written under the same flag condition as its
     * target. The part attributes point at names that outputExtFile writes under the same flags.
     */
    private InputStream outputBndFile(SettingInfo settingInfo, WSDLWizardPageData wizardData) throws IOException {
        ClientSettingInfo clientSettingInfo = settingInfo.getClientSetting();
        KeyStoreSettingInfo keyStoreSettingInfo = settingInfo.getKeystoreSetting();
        StringWriter sw = new StringWriter();
        PrintWriter writer = new PrintWriter(sw);
        writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        writer.print("<com.ibm.etools.webservice.wscbnd:ClientBinding xmi:version=\"2.0\" ");
        writer.print("xmlns:xmi=\"http://www.omg.org/XMI\" ");
        writer.print("xmlns:com.ibm.etools.webservice.wscbnd=\"http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscbnd.xmi\" ");
        writer.println("xmi:id=\"ClientBinding_1\">");
        writer.print("  <serviceRefs xmi:id=\"ServiceRef_1\" serviceRefLink=\"");
        writer.print(wizardData.getWsName());
        writer.println("\">");
        writer.print("    <portQnameBindings xmi:id=\"PortQnameBinding_1\" portQnameLocalNameLink=\"");
        writer.print(wizardData.getWsPort());
        writer.println("\">");
        writer.println("      <securityRequestGeneratorBindingConfig xmi:id=\"securityRequestGeneratorBindingConfig_1\">");
        // Canonicalization and the body transform are both fixed to exclusive canonicalization.
        // The signature and digest algorithms come from loadSignature, and checkContents has
        // already required both to be non-empty.
        if (clientSettingInfo._isSigned) {
            writer.println("        <signingInfo xmi:id=\"SigningInfo_1\" name=\"gen_dsig\">");
            writer.print("          <canonicalizationMethod xmi:id=\"CanonicalizationMethod_1\" algorithm=\"");
            writer.print("http://www.w3.org/2001/10/xml-exc-c14n#");
            writer.println("\"/>");
            writer.print("          <signatureMethod xmi:id=\"SignatureMethod_1\" algorithm=\"");
            writer.print(clientSettingInfo._signatureAlgorithm);
            writer.println("\"/>");
            writer.print("          <signingKeyInfo xmi:id=\"SigningKeyInfo_1\" name=\"gen_dsig_keyinfo1\" ");
            writer.println("keyinfoRef=\"gen_dsigkeyinfo\"/>");
            writer.println("          <partReference xmi:id=\"PartReference_1\" name=\"gen_dsig_body\" part=\"int_body\">");
            writer.print("            <digestMethod xmi:id=\"DigestMethod_1\" algorithm=\"");
            writer.print(clientSettingInfo._digestAlgorithm);
            writer.println("\"/>");
            writer.print("            <transform xmi:id=\"Transform_1\" name=\"gen_dsig_body_exc_c14n\" algorithm=\"");
            writer.print("http://www.w3.org/2001/10/xml-exc-c14n#");
            writer.println("\"/>");
            writer.println("        </partReference>");
            writer.println("        </signingInfo>");
        }
        if (clientSettingInfo._isEncrypted) {
            writer.println("        <encryptionInfo xmi:id=\"EncryptionInfo_11\" name=\"gen_enc\">");
            writer.print("          <encryptionMethod xmi:id=\"DataEncryptionMethod_11\" algorithm=\"");
            writer.print(clientSettingInfo._dataEncryptionAlgorithm);
            writer.println("\"/>");
            writer.print("          <keyEncryptionMethod xmi:id=\"KeyEncryptionMethod_11\" algorithm=\"");
            writer.print(clientSettingInfo._keyEncryptionAlgorithm);
            writer.println("\"/>");
            writer.print("          <encryptionKeyInfo xmi:id=\"EncryptionKeyInfo_11\" name=\"gen_enc_keyinfo1\" ");
            writer.println("keyinfoRef=\"gen_enckeyinfo\"/>");
            writer.println("          <partReference xmi:id=\"PartReference_11\" name=\"gen_enc_body\" part=\"conf_body\"/>");
            writer.println("        </encryptionInfo>");
        }
        if (clientSettingInfo._isSigned) {
            // keynameRef must equal the name attribute of the signing entry in gen_klocator. Both
            // come from the same getName call with SIGKEY and the signature alias.
            writer.print("        <keyInfo xmi:id=\"KeyInfo_21\" type=\"STRREF\" name=\"gen_dsigkeyinfo\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.STRReferenceContentGenerator\">");
            writer.print("          <keyLocatorMapping xmi:id=\"KeyLocatorMapping_21\" locatorRef=\"gen_klocator\" ");
            writer.print("keynameRef=\"");
            writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.SIGKEY, clientSettingInfo._signatureAlias));
            writer.println("\"/>");
            writer.println("          <tokenReference xmi:id=\"TokenReference_21\" tokenRef=\"gen_dsigtgen\"/>");
            writer.println("        </keyInfo>");
        }
        if (clientSettingInfo._isEncrypted) {
            writer.print("        <keyInfo xmi:id=\"KeyInfo_31\" type=\"KEYID\" name=\"gen_enckeyinfo\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.KeyIdContentGenerator\">");
            writer.print("          <keyLocatorMapping xmi:id=\"KeyLocatorMapping_31\" locatorRef=\"gen_klocator\" ");
            writer.print("keynameRef=\"");
            writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.ENCKEY, clientSettingInfo._encryptionAlias));
            writer.println("\"/>");
            writer.println("        </keyInfo>");
        }
        // One key locator, gen_klocator, serves both signing and encryption. It holds the keystore
        // with the path rewritten by copyKeystore, plus one keys entry per enabled feature: Key_41
        // for signing and Key_42 for encryption.
        if (clientSettingInfo._isSigned || clientSettingInfo._isEncrypted) {
            writer.print("        <keyLocator xmi:id=\"KeyLocator_41\" name=\"gen_klocator\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.KeyStoreKeyLocator\">");
            writer.print("          <keyStore xmi:id=\"KeyStore_41\" storepass=\"");
            writer.print(keyStoreSettingInfo._keystorePassword);
            writer.print("\" path=\"");
            writer.print(keyStoreSettingInfo._keystoreURI);
            writer.println("\" type=\"JKS\"/>");
            if (clientSettingInfo._isSigned) {
                writer.print("          <keys xmi:id=\"Key_41\" alias=\"");
                writer.print(clientSettingInfo._signatureAlias);
                writer.print("\" keypass=\"");
                String password = keyStoreSettingInfo.getPassword(KeyStoreSettingInfo.SIGKEY, clientSettingInfo._signatureAlias);
                // A null password from the lookup, such as when SIGNATURE_KEYPASS was absent, is
                // written as an empty attribute rather than the text null.
                if (password == null) {
                    password = "";
                }
                writer.print(password);
                writer.print("\" name=\"");
                writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.SIGKEY, clientSettingInfo._signatureAlias));
                writer.println("\"/>");
            }
            if (clientSettingInfo._isEncrypted) {
                writer.print("          <keys xmi:id=\"Key_42\" alias=\"");
                writer.print(clientSettingInfo._encryptionAlias);
                writer.print("\" keypass=\"");
                String password2 = keyStoreSettingInfo.getPassword(KeyStoreSettingInfo.ENCKEY, clientSettingInfo._encryptionAlias);
                if (password2 == null) {
                    password2 = "";
                }
                writer.print(password2);
                writer.print("\" name=\"");
                writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.ENCKEY, clientSettingInfo._encryptionAlias));
                writer.println("\"/>");
            }
            writer.println("        </keyLocator>");
        }
        // The X.509 token generator's callback handler carries its own keystore and signing-key
        // entry, repeating the same store password, path, alias, keypass and name used by
        // gen_klocator.
        if (clientSettingInfo._isSigned) {
            writer.print("        <tokenGenerator xmi:id=\"TokenGenerator_51\" name=\"gen_dsigtgen\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.token.X509TokenGenerator\">");
            writer.print("          <valueType xmi:id=\"ValueType_51\" localName=\"");
            writer.print("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509");
            writer.print("\" uri=\"");
            writer.print("");
            writer.println("\"/>");
            writer.print("          <callbackHandler xmi:id=\"CallbackHandler_51\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.auth.callback.X509CallbackHandler\">");
            writer.print("            <keyStore xmi:id=\"KeyStore_51\" storepass=\"");
            writer.print(keyStoreSettingInfo._keystorePassword);
            writer.print("\" path=\"");
            writer.print(keyStoreSettingInfo._keystoreURI);
            writer.println("\" type=\"JKS\"/>");
            writer.print("            <key xmi:id=\"Key_51\" alias=\"");
            writer.print(clientSettingInfo._signatureAlias);
            writer.print("\" keypass=\"");
            String password3 = keyStoreSettingInfo.getPassword(KeyStoreSettingInfo.SIGKEY, clientSettingInfo._signatureAlias);
            if (password3 == null) {
                password3 = "";
            }
            writer.print(password3);
            writer.print("\" name=\"");
            writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.SIGKEY, clientSettingInfo._signatureAlias));
            writer.println("\"/>");
            writer.println("          </callbackHandler>");
            writer.println("        </tokenGenerator>");
        }
        // The user name and password are written into basicAuth exactly as parsed. A password left
        // null by loadAuthentication is printed by PrintWriter as the text null.
        if (clientSettingInfo._isLoggedin) {
            writer.print("        <tokenGenerator xmi:id=\"TokenGenerator_61\" name=\"gen_untgen\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.token.UsernameTokenGenerator\">");
            writer.print("          <valueType xmi:id=\"ValueType_61\" localName=\"");
            writer.print("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken");
            writer.print("\" uri=\"");
            writer.print("");
            writer.println("\"/>");
            writer.print("          <callbackHandler xmi:id=\"CallbackHandler_61\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.auth.callback.NonPromptCallbackHandler\">");
            writer.print("            <basicAuth xmi:id=\"BasicAuth_61\" userid=\"");
            writer.print(clientSettingInfo._username);
            writer.print("\" password=\"");
            writer.print(clientSettingInfo._password);
            writer.println("\"/>");
            writer.println("          </callbackHandler>");
            writer.println("          <partReference xmi:id=\"PartReference_61\" part=\"sec_token_unt\"/>");
            writer.println("        </tokenGenerator>");
        }
        writer.println("      </securityRequestGeneratorBindingConfig>");
        writer.println("      <securityResponseConsumerBindingConfig xmi:id=\"securityResponseConsumerBindingConfig_101\">");
        if (clientSettingInfo._isSigned) {
            writer.println("        <signingInfo xmi:id=\"SigningInfo_101\" name=\"con_dsig\">");
            writer.print("          <canonicalizationMethod xmi:id=\"CanonicalizationMethod_101\" algorithm=\"");
            writer.print("http://www.w3.org/2001/10/xml-exc-c14n#");
            writer.println("\"/>");
            writer.print("          <signatureMethod xmi:id=\"SignatureMethod_101\" algorithm=\"");
            writer.print(clientSettingInfo._signatureAlgorithm);
            writer.println("\"/>");
            writer.print("          <signingKeyInfo xmi:id=\"SigningKeyInfo_101\" name=\"con_dsig_keyinfo1\" ");
            writer.println("keyinfoRef=\"con_dsigkeyinfo\"/>");
            writer.println("          <partReference xmi:id=\"PartReference_101\" name=\"con_dsig_body\" part=\"reqint_body\">");
            writer.print("            <digestMethod xmi:id=\"DigestMethod_101\" algorithm=\"");
            writer.print(clientSettingInfo._digestAlgorithm);
            writer.println("\"/>");
            writer.print("            <transform xmi:id=\"Transform_101\" name=\"con_dsig_body_exc_c14n\" algorithm=\"");
            writer.print("http://www.w3.org/2001/10/xml-exc-c14n#");
            writer.println("\"/>");
            writer.println("        </partReference>");
            writer.println("        </signingInfo>");
        }
        if (clientSettingInfo._isDecrypted) {
            writer.println("        <encryptionInfo xmi:id=\"EncryptionInfo_111\" name=\"con_enc\">");
            writer.print("          <encryptionMethod xmi:id=\"DataEncryptionMethod_111\" algorithm=\"");
            // The outgoing encryption algorithms are filled only when ENCRYPTION_ALIAS turned
            // encryption on. A client that only decrypts replies therefore gets a fixed default
            // data algorithm here and a fixed default key algorithm below.
            if (clientSettingInfo._dataEncryptionAlgorithm == null) {
                writer.print("http://www.w3.org/2001/04/xmlenc#tripledes-cbc");
            } else {
                writer.print(clientSettingInfo._dataEncryptionAlgorithm);
            }
            writer.println("\"/>");
            writer.print("          <keyEncryptionMethod xmi:id=\"KeyEncryptionMethod_111\" algorithm=\"");
            if (clientSettingInfo._keyEncryptionAlgorithm == null) {
                writer.print("http://www.w3.org/2001/04/xmlenc#rsa-1_5");
            } else {
                writer.print(clientSettingInfo._keyEncryptionAlgorithm);
            }
            writer.println("\"/>");
            writer.print("          <encryptionKeyInfo xmi:id=\"EncryptionKeyInfo_111\" name=\"con_enc_keyinfo1\" ");
            writer.println("keyinfoRef=\"con_enckeyinfo\"/>");
            writer.println("          <partReference xmi:id=\"PartReference_111\" name=\"con_enc_body\" part=\"reqconf_body\"/>");
            writer.println("        </encryptionInfo>");
        }
        if (clientSettingInfo._isSigned) {
            writer.print("        <keyInfo xmi:id=\"KeyInfo_121\" type=\"STRREF\" name=\"con_dsigkeyinfo\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.STRReferenceContentConsumer\">");
            writer.println("          <keyLocatorMapping xmi:id=\"KeyLocatorMapping_121\" locatorRef=\"con_dsigklocator\"/>");
            writer.println("          <tokenReference xmi:id=\"TokenReference_121\" tokenRef=\"con_dsigtcon\"/>");
            writer.println("        </keyInfo>");
        }
        if (clientSettingInfo._isDecrypted) {
            writer.print("        <keyInfo xmi:id=\"KeyInfo_131\" type=\"KEYID\" name=\"con_enckeyinfo\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.KeyIdContentConsumer\">");
            writer.println("          <keyLocatorMapping xmi:id=\"KeyLocatorMapping_131\" locatorRef=\"con_encklocator\"/>");
            writer.println("          <tokenReference xmi:id=\"TokenReference_131\" tokenRef=\"con_enctcon\"/>");
            writer.println("        </keyInfo>");
        }
        if (clientSettingInfo._isSigned) {
            writer.print("        <keyLocator xmi:id=\"KeyLocator_141\" name=\"con_dsigklocator\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.X509TokenKeyLocator\"/>");
        }
        if (clientSettingInfo._isDecrypted) {
            writer.print("        <keyLocator xmi:id=\"KeyLocator_151\" name=\"con_encklocator\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.keyinfo.KeyStoreKeyLocator\">");
            writer.print("          <keyStore xmi:id=\"KeyStore_151\" storepass=\"");
            writer.print(keyStoreSettingInfo._keystorePassword);
            writer.print("\" path=\"");
            writer.print(keyStoreSettingInfo._keystoreURI);
            writer.println("\" type=\"JKS\"/>");
            // Decryption key ids count up from 151, one per alias, so aliases [d1, d2] produce
            // Key_151 and Key_152. Each keypass and name is looked up under DECKEY for that alias.
            int index8 = 151;
            int max = clientSettingInfo._decryptionAliases.length;
            for (int i = 0; i < max; i++) {
                writer.print("          <keys xmi:id=\"Key_");
                int i2 = index8;
                index8++;
                writer.print(i2);
                writer.print("\" alias=\"");
                writer.print(clientSettingInfo._decryptionAliases[i]);
                writer.print("\" keypass=\"");
                String password4 = keyStoreSettingInfo.getPassword(KeyStoreSettingInfo.DECKEY, clientSettingInfo._decryptionAliases[i]);
                if (password4 == null) {
                    password4 = "";
                }
                writer.print(password4);
                writer.print("\" name=\"");
                writer.print(keyStoreSettingInfo.getName(KeyStoreSettingInfo.DECKEY, clientSettingInfo._decryptionAliases[i]));
                writer.println("\"/>");
            }
            writer.println("        </keyLocator>");
        }
        if (clientSettingInfo._isSigned) {
            writer.print("        <tokenConsumer xmi:id=\"TokenConsumer_171\" name=\"con_dsigtcon\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.token.X509TokenConsumer\">");
            writer.print("          <valueType xmi:id=\"ValueType_171\" localName=\"");
            writer.print("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509");
            writer.print("\" uri=\"");
            writer.print("");
            writer.println("\"/>");
            writer.println("          <certPathSettings xmi:id=\"CertPathSettings_171\">");
            writer.println("            <trustAnchorRef xmi:id=\"TrustAnchorRef_171\" ref=\"dsigtrustanchor\"/>");
            writer.println("          </certPathSettings>");
            writer.println("        </tokenConsumer>");
        }
        // The decryption token consumer's certPathSettings are written with trustAnyCertificate,
        // while the signature consumer above refers to the dsigtrustanchor anchor written last.
        if (clientSettingInfo._isDecrypted) {
            writer.print("        <tokenConsumer xmi:id=\"TokenConsumer_181\" name=\"con_enctcon\" ");
            writer.println("classname=\"com.ibm.pvcws.wss.internal.token.X509TokenConsumer\">");
            writer.print("          <valueType xmi:id=\"ValueType_181\" localName=\"");
            writer.print("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509");
            writer.print("\" uri=\"");
            writer.print("");
            writer.println("\"/>");
            writer.println("          <certPathSettings xmi:id=\"CertPathSettings_181\">");
            writer.println("            <trustAnyCertificate xmi:id=\"TrustAnyCertificate_181\"/>");
            writer.println("          </certPathSettings>");
            writer.println("        </tokenConsumer>");
        }
        // The trust anchor for signed replies reuses the same keystore password and rewritten path
        // as the request-side locator.
        if (clientSettingInfo._isSigned) {
            writer.print("        <trustAnchor xmi:id=\"TrustAnchor_191\" name=\"dsigtrustanchor\">");
            writer.print("          <keyStore xmi:id=\"KeyStore_191\" storepass=\"");
            writer.print(keyStoreSettingInfo._keystorePassword);
            writer.print("\" path=\"");
            writer.print(keyStoreSettingInfo._keystoreURI);
            writer.println("\" type=\"JKS\"/>");
            writer.println("        </trustAnchor>");
        }
        writer.println("      </securityResponseConsumerBindingConfig>");
        writer.println("    </portQnameBindings>");
        writer.println("  </serviceRefs>");
        writer.println("</com.ibm.etools.webservice.wscbnd:ClientBinding>");
        // As in outputExtFile, the buffered text is returned as UTF-8 bytes to match the declared
        // encoding.
        return new ByteArrayInputStream(sw.getBuffer().toString().getBytes("utf-8"));
    }
}
