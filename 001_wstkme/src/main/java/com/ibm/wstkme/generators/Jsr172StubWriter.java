/*
 * Generates the Java source of a client stub for one WSDL binding, written against the J2ME web
 * services API (javax.microedition.xml.rpc Operation, Element, ComplexType) and plugged into Axis
 * WSDL2Java as a JavaClassWriter. The constructor records the binding and symbol table and
 * publishes the stub file name and short binding name. The overridden hooks then supply the
 * package imports, header comment and implements clause. writeFileBody writes the shared property
 * fields and methods, then one method per binding operation through writeOperation, which builds
 * the Element descriptions, an inputObjects expression and the invoke and return code. Array types
 * met in parameters and return values are collected in two instance lists while operations are
 * written, and their serializer and deserializer helpers are appended after the last operation.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBindingWriter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * Holds per-binding state: the array lists grow across all operations of the binding, while
 * inputComplex is recomputed inside each writeOperation call.
 */
public class Jsr172StubWriter extends JavaClassWriter {

    private BindingEntry  bindingEntry = null;
    private SymbolTable symbolTable = null;
    private String baseName = null;
    /**
     * Public and read only by writeCommon, where true adds a resultField StringItem declaration to
     * the generated stub.
     */
    public boolean makeThreaded = false;
    private boolean inputComplex = false;
    /**
     * Set to true when the WSDL is wrapped and to false when an operation has no outputs; in any
     * other case it keeps the value left by the previous writeOperation call.
     */
    private boolean outputComplex = false;
    /**
     * Copied from symbolTable.isWrapped() in the constructor; when true, every operation treats
     * both its input and its output as complex element arrays.
     */
    private boolean unwrap = false;

	/**
	 * Exact statement emitted into the generated properties initializer when the shared stub data
	 * reports security configuration.
	 */
	protected static final String HANDLER_KEYWORD = "properties.put(\"com.ibm.pvcws.jaxrpc.msg.handler\", \"com.ibm.pvcws.wss.WSSHandler\");";

	/**
	 * Only the opening of a put statement; writeCommon completes it with the config name and the
	 * closing parenthesis and semicolon.
	 */
	protected static final String CONFIG_KEYWORD = "properties.put(\"com.ibm.pvcws.jaxrpc.msg.config\"";

    /**
     * Parameter array types that need a generated serialize(...) helper, filled through addToList
     * so each type is kept once, and drained by generateArraySerializers.
     */
    private List arraySerializers = new ArrayList();
    /**
     * Return array types that need a generated deserializer method, filled in writeOperation and
     * drained by generateArrayDeserializers.
     */
    private List arrayDeserializers = new ArrayList();
 
    protected Jsr172StubWriter(Emitter emitter,
                           BindingEntry bEntry,
                           SymbolTable symbolTable)
                        {
                            
        // The generated class name is the constructName result plus "Stub"; for example, a base
        // name of Foo_Bar gives the class Foo_BarStub, and "stub" is passed to the base class as
        // the file type.
        super(emitter, Helper.constructName(bEntry, "_") + "Stub", "stub");
        bindingEntry = bEntry;
        this.symbolTable = symbolTable;
        baseName = Helper.constructName(bEntry, "_") ;

    //
    // Publish the name of the generated stub file and the stub name
    //
        String newBindingName = ((SymTabEntry)bindingEntry).getName();
        // Trims the binding name to a short stub name: "com.x.WeatherBinding" becomes
        // "com.x.Weather" here and "Weather" after the dot step below. Because lastIndexOf is
        // used, only the last "Binding" is cut, and a name without it is left whole.
        int index = newBindingName.lastIndexOf("Binding");
        if (index != -1){
            newBindingName = newBindingName.substring(0,index);
        }
        
        int index1 = newBindingName.lastIndexOf(".");
        if (index1 != -1){
            newBindingName = newBindingName.substring(index1+1);
        }
   
        // Publishes the file name in the JVM-wide system properties, for example
        // "<StubWriter>file=Foo_BarStub.java</StubWriter>"; each constructed writer overwrites the
        // previous value.
        System.getProperties().put("StubWriterFile", "<StubWriter>file=" + baseName + "Stub.java" + "</StubWriter>");
        // Stores the short name in the shared stub data object, the same object writeCommon later
        // asks whether security configuration is on.
        Helper.getStubData().setStubName(newBindingName);
        
        //
        // Determine if this WSDL is wrapped
        // 
        unwrap = symbolTable.isWrapped();
    }

    /**
     * Required: Write the package name, if any
     */
    protected void writePackage(PrintWriter pw) throws IOException 
    {
        // The base class writes the package statement; the two imports follow it because the
        // generated code uses Element and Operation unqualified.
        super.writePackage(pw);

        pw.println("import javax.microedition.xml.rpc.Element;");
        pw.println("import javax.microedition.xml.rpc.Operation;");

        pw.println();
    }
    
    /**
     * Provide some information about the generated file
     */
    protected void writeHeaderComments(PrintWriter pw) 
    {
        pw.println("/**");

        pw.println(" * " + baseName + "Stub.java");
        pw.println(" * Stub v.1.0");
        pw.println(" *");
        // The timestamp comes from the moment of generation, so regenerating from an unchanged
        // WSDL still changes this header line.
        pw.println(" * Generated on " + new Date());
        pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
        pw.println(" */");

        pw.println();
    }

    /**
     * Supply the "implements" text a class needs.
     */
    protected String getImplementsText() 
    {
        // The generated class implements javax.xml.rpc.Stub, which the _setProperty and
        // _getProperty methods from writeCommon satisfy. It also implements the service interface
        // whose name is read from the binding entry's INTERFACE_NAME dynamic variable, which must
        // have been set before this writer runs.
        return "implements javax.xml.rpc.Stub, " +
            (String) bindingEntry.getDynamicVar(JavaBindingWriter.INTERFACE_NAME);
    }

    protected void writeFileBody(PrintWriter pw) throws IOException {

        // Shared fields and property methods are written first; operations follow in the binding's
        // order, because each generated method calls setPropertiesOnOperation and uses typeMap.
        writeCommon(pw);

        List operations =
                bindingEntry.getBinding().getBindingOperations();

        // Each writeOperation call can add types to the two array lists, so the helper methods can
        // only be emitted once the loop has seen every operation.
        for (int i=0; i < operations.size(); i++) {
            BindingOperation operation = (BindingOperation)operations.get(i);
            writeOperation(pw, operation);
        }

        // write the factory methods for custom serializers and deserializers for arrays
        generateArrayDeserializers(pw);
        // Deserializers are written before serializers; the order only changes the layout of the
        // generated file.
        generateArraySerializers(pw);
    }

    /** Write all the common stub variables and the property methods
     *
     * @param pw
     */
    protected void writeCommon(PrintWriter pw) {
        pw.println();
        // The result field is declared only for the threaded variant.
        if(makeThreaded)
          pw.println("    public javax.microedition.lcdui.StringItem resultField = null;");
        pw.println("    public javax.microedition.xml.rpc.Operation operation = null;");
        pw.println("    public java.util.Hashtable typeMap = new java.util.Hashtable();");
        // The brace after the field declaration opens an instance initializer in the generated
        // class, so the default properties are filled each time a stub object is created.
        pw.println("    public java.util.Hashtable properties = new java.util.Hashtable(); {");

        //ENDPOINT
        pw.println("        properties.put(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, \"" +
                Helper.getDefaultEndpoint(symbolTable) + "\");");

        //USERNAME
        pw.println("//        properties.put(javax.xml.rpc.Stub.USERNAME_PROPERTY, \"\");");

        //PASSWORD
        pw.println("//        properties.put(javax.xml.rpc.Stub.PASSWORD_PROPERTY, \"\");");

        //SESSION_MAINTAIN
        pw.println("//        properties.put(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY, new java.lang.Boolean(true));");

        //HANDLER
		if (Helper.getStubData().isConfigSecurity()) {
			// The handler and config entries are emitted only when security configuration is on;
			// the config value is baseName plus "wssConfig", for example "Foo_BarwssConfig".
			pw.println("        "+HANDLER_KEYWORD);
			//CONFIG
			pw.println("        "+CONFIG_KEYWORD+", \""+ baseName+"wssConfig"+"\");");
		}

        pw.println("    }");

        // These four names are the only keys _setProperty and _getProperty accept; the handler and
        // config keys are not among them, so they can be set only by the initializer above.
        pw.println("    public static java.util.Vector propertyNames = new java.util.Vector(); {");
        pw.println("        propertyNames.addElement(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY);");
        pw.println("        propertyNames.addElement(javax.xml.rpc.Stub.USERNAME_PROPERTY);");
        pw.println("        propertyNames.addElement(javax.xml.rpc.Stub.PASSWORD_PROPERTY);");
        pw.println("        propertyNames.addElement(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY);");
        pw.println("    }");
        pw.println();

        // The generated setter rejects unknown names with JAXRPCException; a null value would
        // reach Hashtable.put, which throws NullPointerException.
        pw.println("    public void _setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.rpc.JAXRPCException {");
        pw.println("        if (!propertyNames.contains(name))");
        pw.println("            throw new javax.xml.rpc.JAXRPCException(\"property not supported: \" + name);");
        pw.println("        properties.put(name, value);");
        pw.println("    }");
        pw.println();

        pw.println("    public java.lang.Object _getProperty(java.lang.String name) throws javax.xml.rpc.JAXRPCException {");
        pw.println("        if (!propertyNames.contains(name))");
        pw.println("            throw new javax.xml.rpc.JAXRPCException(\"property not supported: \" + name);");
        pw.println("        return properties.get(name);");
        pw.println("    }");
        pw.println();

        // The generated method copies every entry of properties onto the Operation.
        // SESSION_MAINTAIN is turned into text with Boolean.toString and every other value is cast
        // to String, so values must have those types or the cast fails when the stub runs.
        pw.println("    private void setPropertiesOnOperation(javax.microedition.xml.rpc.Operation operation) throws javax.xml.rpc.JAXRPCException {");

        pw.println("        java.util.Enumeration iterator = properties.keys();");
        pw.println("        while (iterator.hasMoreElements()) {");
        pw.println("        \tjava.lang.String s = (java.lang.String) iterator.nextElement();");
        pw.println("        \tif ( s.equals(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY)) {");
        pw.println("        \t   operation.setProperty(s, ((java.lang.Boolean)properties.get(s)).toString());");
        pw.println("        \t} else { " );
	pw.println("\t           operation.setProperty(s, (java.lang.String) properties.get(s));");
        pw.println("            }");
        pw.println("        }");

        pw.println("    }");
    }

    protected void writeOperation(PrintWriter pw,
                                  BindingOperation bindingOperation) throws IOException {
        // Collects the generated statements that build this operation's Element descriptions. They
        // are printed only in the branch taken when typeMap does not yet hold the elements, so
        // they run on the first call per stub instance.
        StringBuffer elems = new StringBuffer();
        Parameters parameters =
            bindingEntry.getParameters(bindingOperation.getOperation());
        // An empty or null SOAP action leads to no SOAPACTION_URI_PROPERTY line in the generated
        // method.
        String SOAPAction = Helper.getSoapActionFromOperation(bindingOperation);
        QName operationQName =
            Utils.getOperationQName(bindingOperation, bindingEntry, symbolTable);        

       // Write operation name and javadocs
        writeComment(pw, bindingOperation.getDocumentationElement());

        // Make check to see if operation is document literal...
        if(!Helper.isDocumentStyle(bindingOperation, bindingEntry))
        {
            // One non-document-style operation stops generation of the whole stub, because
            // writeFileBody passes the IOException on.
            throw new IOException("WSDL is not Document Literal");
        }

        // create an input element name variable & "mega" type 
        
        boolean oneInput = false;
        QName inputName = null;
        // Only the first part in the map's iteration order is checked. With an element name, that
        // element names the input and oneInput stays false. With only a type name, inputName stays
        // null and oneInput becomes true, so the parameter loop later uses the first parameter's
        // QName.
        Map value = bindingOperation.getOperation().getInput().getMessage().getParts();
        QName inputType = null;
        if (value != null) {
            Collection values = value.values();
            if(!values.isEmpty()){
                Iterator ii = values.iterator();
                Part part = (Part) ii.next();
                if(part != null) {
                    // we have a single element - use that name for the operation
                    inputName = part.getElementName();
                    if (inputName == null) {
                        // check for a type name
                        inputType = part.getTypeName();
                        if (inputType != null) {
                        oneInput = true;
                        }
                    }
                }
            }
        }
        
        boolean oneOutput = false;
        QName outputName = null;
        // The output message is handled the same way; oneOutput lets the return parameter's QName
        // become outputName further down.
        value = bindingOperation.getOperation().getOutput().getMessage().getParts();
        QName outputType = null;
        if (value != null) {
            Collection values = value.values();
            if(!values.isEmpty()){
                Iterator ii = values.iterator();
                Part part = (Part) ii.next();
                if(part != null) {
                    // we have a single element - use that name for the operation
                    outputName = part.getElementName();
                    if (outputName == null) {
                        // check for a type name
                        outputType = part.getTypeName();
                        if (outputType != null) {
                            oneOutput = true;
                        }
                    }
                }
            }
        }        
        
        // generate the operation invoke parameters 
        StringBuffer invokeParams = new StringBuffer();
        // After the loop this holds the result for the last parameter only, or false when there
        // are none; a true value makes generateOperationElements skip the input wrapper element.
        boolean predefined = false;
        StringBuffer params = new StringBuffer();
        boolean firstParam = true;
        // Reset for each operation, because this writer is reused for every operation of the
        // binding.
        inputComplex  = false; 
        
        //
        // There are several criteria that will result in the type being  "complex"
        // (1) WSDL is wrapped
        // (2) WSDL is non-wrapped but have multiple parameters
        //
        
        //
        // Step 1 : determine if WSDL is complex
        // if unwrap option is set (i.e. unwrapped == true)
        //    then it is complex
        // if WSDL is not wrapped && there are more than 1 parameters
        //    then it is complex
        //
        if (unwrap) {
            inputComplex = true;
        }
        else if (parameters.list.size() > 1){
            // For an unwrapped operation with several parameters, the wrapper element names become
            // the input and output message QNames rather than part names.
            inputComplex = true;
            // Override the Input/Output operation name
            outputName = bindingOperation.getOperation().getOutput().getMessage().getQName();            
            inputName = bindingOperation.getOperation().getInput().getMessage().getQName();  
        }
        
        // Add the input declarations
        if (inputComplex) {
            // A complex input becomes an Object[] literal closed with "};" after the loop, and
            // with no parameters its body is just null. A simple input has at most one parameter,
            // since more than one forces the complex case. With none, the text becomes "Object
            // inputObjects = null;;", a trailing empty statement.
            invokeParams.append("          Object[] inputObjects = new Object[] {");
            if (parameters.list.size() < 1) {
               invokeParams.append("null");
            }
         }
        else {
            invokeParams.append("          Object inputObjects = ");
            if (parameters.list.size() < 1) {
                invokeParams.append("null;");
            }

        }

        // Handle the output properly
        if (parameters.outputs > 1) {
                // too many parameters
                throw new IOException("More than one output parameter. Please clear the \"Generate Minimum Classes\" checkbox"); 
        }
        // In-out parameters do not stop generation; instead a banner comment is added to elems and
        // ends up inside the generated method body.
        if (parameters.inouts > 0) {
            // inout not supported
            elems.append("/************************************************************/" + Helper.NEWLINE);
            elems.append("/************************************************************/" + Helper.NEWLINE);
            elems.append("/************************************************************/" + Helper.NEWLINE);
            elems.append("/*          InOut Parameters is are not supported             */" + Helper.NEWLINE);
            elems.append("/************************************************************/" + Helper.NEWLINE);
            elems.append("/************************************************************/" + Helper.NEWLINE);
            elems.append("/************************************************************/" + Helper.NEWLINE);
        }
        
        // Cycle through all the parameters
        for (int count = 0; count < parameters.list.size(); count++) {
            Parameter p = (Parameter) parameters.list.get(count);
            String comma = "";
            // Separators come before every parameter but the first. For parameters a:int and
            // b:Foo, the signature becomes "int _a, Foo _b" and the invoke list gets a "," before
            // b's expression.
            if (! firstParam) {
                params.append(", ");
                comma = ",";
            }
            if (firstParam) {
                firstParam = false;                
            }
            // The "_" prefix must match the name getObjectConstructor uses when it refers to the
            // parameter.
            String tmpParamName = "_" + p.getName();
            params.append(Helper.getJsr172StubDataType(((SymTabEntry)p.getType()).getName()) + " " + tmpParamName);

            // grab the type entry for the parameter
            TypeEntry typeEntry = Helper.getRefType(p.getType());
            // check for complex case
            boolean mustBeComplex = Helper.isComplexCase(typeEntry);
            // check if predefined - i.e. wrap int, long etc.
            predefined = Helper.isPredefinedType(typeEntry);      
            // nillable stays -1 unless the input is complex, where it becomes the parameter's
            // position. Hex or base64 encoding is requested only for types that are neither
            // predefined nor part of a complex input.
            int nillable = -1;
            boolean isToHexBinary = true;
            QName qname = p.getQName();
            // When the input part had only a type name, the first parameter's QName names the
            // input element.
            if (oneInput && count == 0) {                
                inputName = qname;
            }
            // check if ToBase64Binary or ToHexBinary should be called
            if (predefined) {
                isToHexBinary = false;
            }
            if (inputComplex) {
                predefined = false;
                nillable = count;
                isToHexBinary = false;           
            }
            
            elems.append(Helper.NEWLINE);
            elems.append(Helper.typeEntryToElement(typeEntry, qname, "inputTypes", true, nillable, isToHexBinary, mustBeComplex));
            // Parameters judged complex are wrapped in one more Object[], for example " new Object
            // [] { ((_p != null) ? _p.serialize() : null)} ".
            if (mustBeComplex) {
                invokeParams.append(" " + comma + " new Object [] { " + getObjectConstructor(p) + "} ");
            }
            else {
                invokeParams.append(" " + comma + getObjectConstructor(p));            
            }
         }
        // close off the parameter list
        if (inputComplex) {
            invokeParams.append("          };");
        }
        else {
            invokeParams.append(";");
        }

        // outputFlag true means the generated invoke result is read as an Object[]; it becomes
        // false when there are no outputs or when the return type is not complex.
        boolean outputFlag = true;
        boolean predefinedFlag = false;
        if (unwrap) {
            outputComplex = true;
        } 

        // check for only one output parameter
        int outputParameters = parameters.outputs + parameters.inouts;
        if ( outputParameters > 0 ) {   
           // only one output parameter
           if (outputParameters == 1) {
               // we have only one output parameter - use return type info to define the output name and if ToBase64Binary or ToHexBinary should be called
               if (parameters.returnParam != null) {
                    // grab the type info
                    QName qname = null;  
                    // The return type decides whether the output is predefined, whether it is
                    // complex, and whether hex or base64 encoding is requested.
                    TypeEntry typeEntry = Helper.getRefType(parameters.returnParam.getType());
                    predefinedFlag = Helper.isPredefinedType(typeEntry); 
                    outputFlag = Helper.isComplexCase(typeEntry);
                    boolean encodeFlag = true;
                    if (predefinedFlag) {
                        encodeFlag = false;
                    }
                    qname = parameters.returnParam.getQName();
                    if (oneOutput) {
                        outputName = qname;
                    }
                    int nillable = -1;
                    
                    // A wrapped WSDL forces the output into the complex form with nillable 0 and
                    // no encoding, matching how the input is treated.
                    if (unwrap) {
                        outputComplex = true;
                        predefinedFlag = false;
                        nillable = 0;
                        encodeFlag = false;
                    }
                    
                    // create the output type element
                    elems.append(Helper.NEWLINE);
                    elems.append(Helper.typeEntryToElement(typeEntry, qname, "outTypes", true, nillable, encodeFlag, outputFlag));
                }
                else {
                    // One output but no return parameter: no output Element is built and
                    // outputName is null for Operation.newInstance.
                    outputName = null;
                }
            }
        }
        else {
            // No outputs: no output element is built, and the generated code takes invoke's result
            // directly as a single object.
            outputFlag = false;
            outputComplex = false;
            outputName = null;
        }
        
        // write out the Element declaration
        if (inputName != null) {
            elems.append(Helper.NEWLINE);
            elems.append(generateOperationElements(inputName, "inputTypes", predefined, parameters.list.size(), inputComplex));
        }
        if (outputName != null) {
            elems.append(Helper.NEWLINE);
            elems.append(generateOperationElements(outputName, "outTypes", predefinedFlag, 1, outputComplex));
        }
        
        elems.append(Helper.NEWLINE);
        if (inputName != null) {
            // The built elements are cached in the stub's typeMap under their variable names, so
            // later calls reuse them; a new stub instance has an empty map and builds them again.
            elems.append("          typeMap.put( \"" + Helper.toElemName(inputName) + "\" , " + Helper.toElemName(inputName) + ");" + Helper.NEWLINE);
        }
        if (outputName != null) {
            elems.append("          typeMap.put( \"" + Helper.toElemName(outputName) + "\" , " + Helper.toElemName(outputName) + ");" + Helper.NEWLINE);
        }
        
        // write out the method signature
        if (parameters.returnParam == null) {
// no output            
            pw.print("    public void ");
        } else {
            // The Java return type is the return parameter's type name mapped through
            // getJsr172StubDataType.
            pw.print("    public " + 
                Helper.getJsr172StubDataType(((SymTabEntry)parameters.returnParam.getType()).getName()) +
                " ");
        }

        // The method name comes from the WSDL operation name via Axis's xmlNameToJava.
        pw.print(Utils.xmlNameToJava(bindingOperation.getName()));
        pw.println("(" + params.toString() + ") throws java.rmi.RemoteException, javax.xml.rpc.JAXRPCException");
        pw.println("    {");
        // A complex input needs an Element array sized to the parameter count, because each
        // parameter's element is stored into inputTypes; a complex output always has exactly one
        // slot.
        if (inputName != null) {
            if (inputComplex) {
                pw.println("        Element[] inputTypes = new Element[" + parameters.list.size() + "];" + Helper.NEWLINE);
            }
            else {
                pw.println("        javax.microedition.xml.rpc.Type inputTypes;");
            }
            pw.println("        Element " + Helper.toElemName(inputName) + "= null;");
        }
        if (outputName != null) {
            if (outputComplex) {
                pw.println("        Element[] outTypes = new Element[1];");
            }
            else {
                pw.println("        javax.microedition.xml.rpc.Type outTypes;");
            }
            pw.println("        Element " + Helper.toElemName(outputName) + " = null;");
        }
        if (inputName != null) {
            // When the input element is cached, the output element is read from the cache too,
            // because both are built and stored by the same elems block.
            pw.println("        if (typeMap.containsKey( \"" + Helper.toElemName(inputName) + "\" ) ) {");
            pw.println("           " + Helper.toElemName(inputName) + " = (Element)typeMap.get( \"" + Helper.toElemName(inputName) + "\"); ");  
            if (outputName != null)
                pw.println("           " + Helper.toElemName(outputName) + " = (Element)typeMap.get( \"" + Helper.toElemName(outputName) + "\"); "); 
            pw.println("        } else {");
            pw.println(elems);
            pw.println("        }");
        }
        else if (outputName != null) {
                pw.println("        if (typeMap.containsKey( \"" + Helper.toElemName(outputName) + "\" ) ) {");
                pw.println("           " + Helper.toElemName(outputName) + " = (Element)typeMap.get( \"" + Helper.toElemName(outputName) + "\"); ");  
                pw.println("        } else {");
                pw.println(elems);
                pw.println("        }");         
        }
        
        // The operation QName statement must come before newInstance, which refers to it through
        // toConstant.
        pw.println("        " + Helper.getNewQName(operationQName) + Helper.NEWLINE);
        pw.println(invokeParams.toString());
        // Operation.newInstance takes the operation QName and the input and output Elements
        // prepared above.
        pw.println("        Operation operation = Operation.newInstance(" + Helper.toConstant(operationQName) + ", " + Helper.toElemName(inputName) + ", " + Helper.toElemName(outputName) + ");");

        // Properties are copied on every call, so a change made through _setProperty takes effect
        // on the stub's next call.
        pw.println("        setPropertiesOnOperation(operation);" + Helper.NEWLINE);

        if (SOAPAction != null && SOAPAction.length() > 0)
            pw.println("        operation.setProperty(Operation.SOAPACTION_URI_PROPERTY, \"" + SOAPAction + "\");" + Helper.NEWLINE);
        // There are four unpacking shapes. Complex output with a complex type reads result[0][0],
        // for example a wrapped Foo return arriving as Object[]{Object[]{fooData}}. Complex output
        // alone, or a complex type alone, reads result[0], and neither uses invoke's result
        // directly.
        if (outputComplex) {
            if (outputFlag) {
                // ouput is complex
                pw.println("        Object[] returnObjectArray = (Object[])operation.invoke(inputObjects);");
                pw.println("        Object returnObject = ((Object[])(returnObjectArray[0]))[0];");
            }
            else {
                 pw.println("        Object[] returnObjectArray = (Object[])operation.invoke(inputObjects);");
                pw.println("        Object returnObject = returnObjectArray[0];");               
            }
        }
        else {
            if (outputFlag) {
                // ouput is complex
                pw.println("        Object[] returnObjectArray = (Object[])operation.invoke(inputObjects);");
                pw.println("        Object returnObject = returnObjectArray[0];");
            }
            else {
                // one return
                pw.println("        Object returnObject = operation.invoke(inputObjects);");
            }
        }
        // Predefined return types are converted with castToReturnValue; arrays of other types go
        // through a generated deserializer, and any other type is built with new and deserialize,
        // staying null when returnObject is null.
        if (parameters.returnParam != null) {
            TypeEntry refType = Helper.getRefType(parameters.returnParam.getType());
            if (Helper.isPredefinedType(refType)) {
                pw.println("        return " +
                        Helper.castToReturnValue(((SymTabEntry)parameters.returnParam.getType()).getName()) + ";");
            } else {
                pw.println("        " + ((SymTabEntry)refType).getName() + " result = null;");
                // Call the custom deserializer for arrays
                String dims = refType.getDimensions();
                if (dims != null && dims.length() != 0) {
                    // get the right method name for the corresponding array type
                    addToList(arrayDeserializers, refType);
                    pw.println("        result = " + Helper.getDeserializerMethodName(refType) + "( returnObject );");
                }
                else {
                    pw.println("        if (returnObject != null) {");
                    pw.println("           result = new " + ((SymTabEntry)refType).getName() + "();");
                    pw.println("           result.deserialize( returnObject );");  
                    pw.println("        }");
                }
                pw.println("        return result;");            
            }
        }
        pw.println("    }");
        pw.println();

        //
        // Generate float/double parse and convert methods if required
        //
        doFloatDoubleMethods(pw, parameters);
    }

    protected void generateArrayDeserializers(PrintWriter pw) {
        Iterator it = arrayDeserializers.iterator();
        TypeEntry type = null;
        while (it.hasNext()) {
            type = (TypeEntry) it.next();
            // remove unwanted chars
            String restOfMethodName = ((SymTabEntry)type).getName().substring(0, ((SymTabEntry)type).getName().indexOf('['));
            // add the custom arrayDeserializer factory
            pw.println();
            // The generated factory casts the result to Object[] and deserializes each non-null
            // entry from its own Object[]; a null entry stays null and a null input returns null.
            pw.println("   private " + ((SymTabEntry)type).getName() + " " + Helper.getDeserializerMethodName(type) + "( Object obj )" );
            pw.println("   {");
            pw.println("      Object[] objs = (Object[])obj;");
            pw.println("      " + ((SymTabEntry)type).getName() + " result = null;");
            pw.println("      if (objs != null) {");
            pw.println("         result = new " + restOfMethodName + "[ objs.length ];");
            pw.println("         for (int i = 0; i < objs.length; i++ ) {");
            pw.println("            if (objs[i] != null) {");  
            pw.println("               result[i] = new " + restOfMethodName + "();");  
            pw.println("               result[i].deserialize( (Object[])objs[ i ] );");  
            pw.println("            }");  
            pw.println("         }");
            pw.println("      }");            
            pw.println("      return result;"); 
            pw.println("   }");
            pw.println();
         }
    }

    protected void generateArraySerializers(PrintWriter pw) {
        Iterator it = arraySerializers.iterator();
        TypeEntry type = null;
        while (it.hasNext()) {
            type = (TypeEntry) it.next();
            // remove unwanted chars
            String restOfMethodName = type.getName().substring(0, type.getName().indexOf('['));
            // add the custom arraySerializer factory
            pw.println();
            pw.println("   private Object[] serialize( " + restOfMethodName + "[] obj ) throws javax.xml.rpc.JAXRPCException" );
            pw.println("   {");
    	    pw.println("        Object[] data = null;");
            pw.println("        if (obj != null) {");
            pw.println("           data = new Object[ obj.length ];");
            pw.println("           for (int i = 0; i < obj.length; i++ ) {"); 
            pw.println("              if (obj[ i ] != null) {");  
            pw.println("        \t      data[ i ] = obj[i].serialize();");
            pw.println("              }");  
            pw.println("           }"); 
            pw.println("        }"); 
            pw.println("        return data;"); 
            pw.println("   }");
            pw.println();
        }
    }
    
    /**
     * Builds the expression that turns a generated parameter into invoke-ready data. Predefined
     * types go through castPrimitiveToObject, and arrays call the generated serialize helper after
     * their type is registered. Other types use a null-guarded serialize call, for example "((_a
     * != null) ? _a.serialize() : null)" for parameter a.
     */
    protected String getObjectConstructor(Parameter p) {
        TypeEntry retType = Helper.getRefType(p.getType());
        String retTypeName = ((SymTabEntry)retType).getName();
        StringBuffer valueTypeConstruction = new StringBuffer(200);
        String paramName = "_" + p.getName();
        if (Helper.isPredefinedType(retType)) {
            valueTypeConstruction.append(Helper.castPrimitiveToObject(paramName, retTypeName));
        } 
        else {
            String dims = retType.getDimensions();
            if (dims != null && dims.length() != 0) {  
                // get the right method name for the corresponding array type
                addToList(arraySerializers, retType);           
                valueTypeConstruction.append("serialize( "+paramName +" )");
            }
            else {
                // complex type
                valueTypeConstruction.append("((" + paramName + " != null) ? "+ paramName  + ".serialize() : null)");
            }
        }
        return valueTypeConstruction.toString();
    }

    /**
     * Builds a "new javax.microedition.xml.rpc.ValueType( new javax.xml.namespace.QName(\"name\"),
     * <type>, <value>)" expression; the QName carries only the bare parameter name. Like
     * getObjectConstructor, it registers array types for serializer generation as a side effect.
     */
    protected String getValueTypeConstructor(Parameter p) {
        TypeEntry type = p.getType();
        String typeName = ((SymTabEntry)type).getName();
        StringBuffer valueTypeConstruction = new StringBuffer(200);
        valueTypeConstruction.append("new javax.microedition.xml.rpc.ValueType( ");
        valueTypeConstruction.append("new javax.xml.namespace.QName(\"");
        valueTypeConstruction.append(p.getName());
        valueTypeConstruction.append("\"), ");
        valueTypeConstruction.append(Helper.typeToValueType(type));
        valueTypeConstruction.append(", ");    
        String paramName = "_" + p.getName();
        if (Helper.isPredefinedType(type)) {
            // Predefined values are wrapped in a one-element Object[] when useArray agrees; for
            // example "int" is wrapped while "float[]" is passed as the raw parameter.
            if (useArray(typeName)) {
                valueTypeConstruction.append("new Object[] { " + Helper.castPrimitiveToObject(paramName, typeName) + " }"); 
            }
            else {
                valueTypeConstruction.append(paramName);
            }
        } 
        else {
            String dims = type.getDimensions();
            if (dims != null && dims.length() != 0) {  
                // get the right method name for the corresponding array type
                addToList(arraySerializers, type);           
                valueTypeConstruction.append("serialize( "+paramName +" )");
            }
            else {
                // complex type
                valueTypeConstruction.append("new Object[] { ((" + paramName + " != null) ? "+ paramName  + ".serialize() : null) }");
            }
        }
        valueTypeConstruction.append(')');
        return valueTypeConstruction.toString();
    }
    
    /**
     * Returns generated statements that declare the operation's wrapper Element, or an empty
     * string for predefined types or a null name. For complex wrappers, a ComplexType is declared
     * first with its elements set to the given Element array variable. Element receives minOccurs
     * 1, maxOccurs 1 and nillable false.
     */
    protected String generateOperationElements(QName qName, String element, boolean predefinedType,  int nillable, boolean complex)
    {
        if (predefinedType)
            return ("");
            
        if (qName == null)
            return ("");
        
        StringBuffer sb = new StringBuffer();
        String elementName = null;
        String elemLocal = element;
        if (complex) {
            // generate complex elment
            elementName = Helper.toLocalVar(qName).replace('.', '_');
            sb.append("          javax.microedition.xml.rpc.ComplexType " + elementName + " = new javax.microedition.xml.rpc.ComplexType();" + Helper.NEWLINE);
            // The cast assumes the named variable, inputTypes or outTypes, was declared as
            // Element[], which writeOperation does only in the complex case.
            sb.append("          " + elementName + ".elements = (Element[])" + element + ";" + Helper.NEWLINE );
            elemLocal = elementName;
        }
        sb.append("          " + Helper.getNewQName(qName) + Helper.NEWLINE);
        sb.append("          " + Helper.toElemName(qName) + " = new Element (" + Helper.toConstant(qName) + ", " + elemLocal + ",1 ,1, false); " + Helper.NEWLINE);

        return sb.toString();
    }


    /**
     * True for any name without '[' and for int, short, long, boolean and byte arrays; every other
     * array, such as float[] or Foo[], returns false.
     */
    protected boolean useArray(String typeName) {
        // check to see if typeName does not need to wrapped.
        if (typeName.indexOf("[") == -1)
            return true;
        else if (typeName.startsWith("int[]"))
            return true;
        else if (typeName.startsWith("short[]"))
            return true;
        else if (typeName.startsWith("long[]"))
            return true;
        else if (typeName.startsWith("boolean[]"))
            return true;
        else if (typeName.startsWith("byte[]"))
            return true;
        return false;
    }
    
    /**
     * List.contains compares with equals, so each type is kept once, in order of first use, and
     * its helper method is emitted only once.
     */
    private void addToList(List list, Object type) {
        // check if its in the list
        if (!list.contains(type)) {
            list.add(type);
        }
    }
    
    /**
     * Predefined arrays and non-simple types need a complex element; predefined scalars and simple
     * types do not, so int[] gives true and int gives false.
     */
    protected boolean needComplexElement(TypeEntry refType) {
        boolean returnVal = false;
        
        // check for predefined types
        if (Helper.isPredefinedType(refType)) {
            String dims = refType.getDimensions();
            if (dims != null && dims.length() > 0) {
                returnVal = true;
            }
            else {
                returnVal = false;
            }
        }
        else {
            // check if it is a simple
            if (refType.isSimpleType()) {
                returnVal = false;
            }
            else {
                returnVal = true;            
            }
        }
        return returnVal;
    }

    /**
     * Scans parameters and the return type once and emits each float/double parse and convert
     * helper at most once per operation. Helper also skips a helper already written to the same
     * writer, so later operations of the stub do not repeat it.
     */
    public static void doFloatDoubleMethods(PrintWriter pw, Parameters parameters)
    {
        // One flag per helper family: scalar, primitive array, wrapper object and wrapper array,
        // for both float and double.
        boolean float_ = false;
        boolean double_ = false;
        boolean floatA = false;
        boolean doubleA = false;
        boolean floatO = false;
        boolean doubleO = false;
        boolean floatAO = false;
        boolean doubleAO = false;
        
        TypeEntry ret = null;
        
        // determine which methods are required
        for(int count = 0; count < parameters.list.size(); count++)
        {
            Parameter p = (Parameter)parameters.list.get(count);
            ret = Helper.getRefType(p.getType());
            // check that predefined types
            if(Helper.isPredefinedType(ret))
            {
                // Types are compared through their stub data type string, so both "Float" and
                // "java.lang.Float" set the same wrapper flag.
                String type = Helper.getJsr172StubDataType(((SymTabEntry)ret).getName());
                float_  = (float_  || (type.equals("float")));
                double_ = (double_ || (type.equals("double")));
                floatA  = (floatA  || (type.equals("float[]")));
                doubleA = (doubleA || (type.equals("double[]")));
                floatO  = (floatO  || (type.equals("Float")));
                doubleO = (doubleO || (type.equals("Double")));
                floatO  = (floatO  || (type.equals("java.lang.Float")));
                doubleO = (doubleO || (type.equals("java.lang.Double")));
                floatAO = (floatAO || (type.equals("Float[]")));
                doubleAO= (doubleAO|| (type.equals("Double[]")));
                floatAO = (floatAO || (type.equals("java.lang.Float[]")));
                doubleAO= (doubleAO|| (type.equals("java.lang.Double[]")));
            }
    	}
        if(parameters.returnParam != null)
        {
            // The return type is checked with the same rules as the parameters, so a float return
            // also triggers the float helpers.
            ret = Helper.getRefType(parameters.returnParam.getType());
            // check that predefined types
            if(Helper.isPredefinedType(ret))
            {
                String type = Helper.getJsr172StubDataType(((SymTabEntry)ret).getName());
                float_  = (float_  || (type.equals("float")));
                double_ = (double_ || (type.equals("double")));
                floatA  = (floatA  || (type.equals("float[]")));
                doubleA = (doubleA || (type.equals("double[]")));
                floatO  = (floatO  || (type.equals("Float")));
                doubleO = (doubleO || (type.equals("Double")));
                floatO  = (floatO  || (type.equals("java.lang.Float")));
                doubleO = (doubleO || (type.equals("java.lang.Double")));
                floatAO = (floatAO || (type.equals("Float[]")));
                doubleAO= (doubleAO|| (type.equals("Double[]")));
                floatAO = (floatAO || (type.equals("java.lang.Float[]")));
                doubleAO= (doubleAO|| (type.equals("java.lang.Double[]")));
            }
        }
        // conditionally generate required methods
        if(float_ || floatA){
            // A float[] parameter or return also gets the scalar float parse and convert helpers,
            // not only the array ones.
            Helper.doGenerateParseFloatDouble("float", "Float", pw);
            Helper.doGenerateConvertFloatDouble("float", pw, true);
        }
        if(double_ || doubleA){
            // Primitive double helpers are requested with true for the last argument and the
            // wrapper versions below with false, the same split as for float.
            Helper.doGenerateParseFloatDouble("double", "Double", pw);
            Helper.doGenerateConvertFloatDouble("double", pw, true);
        }
        if(floatO || floatAO){
            Helper.doGenerateParseFloatDoubleObject("Float", pw);
            Helper.doGenerateConvertFloatDouble("Float", pw,false);
        }
        if(doubleO || doubleAO){
            Helper.doGenerateParseFloatDoubleObject("Double", pw);
            Helper.doGenerateConvertFloatDouble("Double", pw,false);
        }
        if(floatA){
            // Primitive array helpers are emitted only for the array flags, in addition to the
            // scalar helpers above.
            Helper.doGenerateParseFloatDoubleArray("float", "Float", pw);
            Helper.doGenerateConvertFloatDoubleArray("float", pw,true);
        }
        if(doubleA){
            Helper.doGenerateParseFloatDoubleArray("double", "Double", pw);
            Helper.doGenerateConvertFloatDoubleArray("double", pw,true);
        }
        if(floatAO){
            // Wrapper array helpers come last and are requested only when a Float[] or
            // java.lang.Float[] type was found.
            Helper.doGenerateParseFloatDoubleObjectArray("Float", pw);
            Helper.doGenerateConvertFloatDoubleArray("Float", pw,false);
        }
        if(doubleAO){
            Helper.doGenerateParseFloatDoubleObjectArray("Double", pw);
            Helper.doGenerateConvertFloatDoubleArray("Double", pw,false);
        }
    }

}
