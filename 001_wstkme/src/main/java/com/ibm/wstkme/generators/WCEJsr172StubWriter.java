/*
 * Writes the Java source of a JSR-172 client stub class for one WSDL binding. Axis'
 * JavaClassWriter drives the output: it calls writeHeaderComments, builds the class declaration
 * from getExtendsText and getImplementsText, then calls writeFileBody. writeFileBody writes the
 * shared members, then one method per binding operation, then private helper methods for array
 * types. The arraySerializers and arrayDeserializers lists are filled while operations are written
 * and read only afterwards, so the helpers must be generated last. The public makeThreaded flag is
 * read during writing and decides whether the stub extends Thread and gets run, getCloneThread and
 * threaded operation variants.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.BindingOperation;
import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * The Class WCEJsr172StubWriter.
 */

public class WCEJsr172StubWriter extends JavaClassWriter {

    /** The binding entry. */
    private BindingEntry bindingEntry = null;

    /** The symbol table. */
    private SymbolTable symbolTable = null;

    /** The base name. */
    private String baseName = null;

    /** The make threaded. */
    public boolean makeThreaded = true;

    /** The array serializers. */
    private List arraySerializers = new ArrayList();

    /** The array deserializers. */
    private List arrayDeserializers = new ArrayList();

    /**
     * Instantiates a new wCE jsr172 stub writer.
     * 
     * @param emitter
     *            the emitter
     * @param bindingEntry
     *            the binding entry
     * @param symbolTable
     *            the symbol table
     */
    protected WCEJsr172StubWriter(Emitter emitter, BindingEntry bindingEntry,
            SymbolTable symbolTable) {
        // The superclass receives the generated class name, which is the value of
        // Helper.constructName plus "Stub", and the file kind "stub"; baseName is computed again
        // below from the same call, so the two always match.
        super(emitter, Helper.constructName(bindingEntry, "_") + "Stub", "stub");
        this.bindingEntry = bindingEntry;
        this.symbolTable = symbolTable;
        baseName = Helper.constructName(bindingEntry, "_");
        // Records the generated file name as a small tagged string in the JVM-wide system
        // properties; each construction overwrites it, so it holds the name from the most recently
        // constructed stub writer.
        System.getProperties().put(
                "StubWriterFile",
                "<StubWriter>file=" + baseName
                        + "Stub.java</StubWriter>");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaClassWriter#writeHeaderComments(java.io.PrintWriter)
     */
    @Override
    protected void writeHeaderComments(PrintWriter pw) {
        pw.println("/**");
        pw.println(" * " + baseName + "Stub.java");
        pw.println(" *");
        pw.println(" * WCE Stub v.1.0");
        // The generation timestamp is embedded, so output from two runs on the same WSDL differs
        // in this line.
        pw.println(" * Generated on " + new Date());
        pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
        pw.println(" */");
        pw.println();
    }

    /**
     * Gets the extends text.
     * 
     * @return the extends text
     */
    protected String getExtendsText() {
        // makeThreaded is read when the header is written, not in the constructor, so callers can
        // clear the public field after construction, as WceJsr172BindingWriter does, and get a
        // plain class.
        if (makeThreaded) {
            return "extends java.lang.Thread ";
        } else {
            return "";
        }
    }

    /**
     * Gets the implements text.
     * 
     * @return the implements text
     */
    protected String getImplementsText() {
        // In the threaded form the class both extends Thread and implements Runnable, and the
        // generated run method serves as the thread body.
        if (makeThreaded) {
            return "implements javax.xml.rpc.Stub, java.lang.Runnable ";
        } else {
            return "implements javax.xml.rpc.Stub ";
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaClassWriter#writeFileBody(java.io.PrintWriter)
     */
    protected void writeFileBody(PrintWriter pw) throws IOException {
        // Common members come first because the operation methods call setPropertiesOnOperation
        // and, when threaded, getCloneThread.
        writeCommon(pw);
        List operations = bindingEntry.getBinding().getBindingOperations();

        // Produces one stub method (plus a threaded variant when enabled) for each binding
        // operation, in the binding's order.
        for (int j = 0; j < operations.size(); j++) {
            BindingOperation operation = (BindingOperation) operations.get(j);
            writeOperation(pw, operation);
        }

        // These must follow the loop: writeOperation and getValueTypeConstructor record the array
        // types that need helpers while writing each operation.
        generateArrayDeserializers(pw);
        generateArraySerializers(pw);
    }

    /**
     * Write common.
     * 
     * @param pw
     *            the p writer
     */
    protected void writeCommon(PrintWriter pw) {
        pw.println();
        if (makeThreaded) {
            pw.println("    public javax.microedition.lcdui.StringItem resultField = null;");
        }
        // The operation, inParams and outParams fields live on the stub instance: each generated
        // operation method assigns them, and run and getCloneThread read them.
        pw.println("    public javax.microedition.xml.rpc.Operation operation = null;");
        pw.println("    public javax.microedition.xml.rpc.ValueType[] inParams = null;");
        pw.println("    public javax.microedition.xml.rpc.ValueType[] outParams = null;");
        // The trailing brace opens an instance initializer in the generated class, so each stub
        // instance starts with the endpoint address taken from the symbol table at generation
        // time.
        pw
                .println("    public java.util.Hashtable properties = new java.util.Hashtable(); {");
        pw
                .println("        properties.put(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, \""
                        + Helper.getDefaultEndpoint(symbolTable) + "\");");
        pw.println("    }");
        // propertyNames is static, but it is filled by an instance initializer, so the four names
        // are appended whenever a stub is constructed rather than when the class loads.
        pw
                .println("    public static java.util.Vector propertyNames = new java.util.Vector(); {");
        pw
                .println("        propertyNames.addElement(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY);");
        pw
                .println("        propertyNames.addElement(javax.xml.rpc.Stub.USERNAME_PROPERTY);");
        pw
                .println("        propertyNames.addElement(javax.xml.rpc.Stub.PASSWORD_PROPERTY);");
        pw
                .println("        propertyNames.addElement(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY);");
        pw.println("    }");
        pw.println();
        // _setProperty accepts only names found in propertyNames and stores the value without
        // checking its type.
        pw
                .println("    public void _setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.rpc.JAXRPCException {");
        pw
                .println("        if (!propertyNames.contains(name))");
        pw
                .println("            throw new javax.xml.rpc.JAXRPCException(\"property not supported: \" + name);");
        pw
                .println("        properties.put(name, value);");
        pw.println("    }");
        pw.println();
        pw
                .println("    public java.lang.Object _getProperty(java.lang.String name) throws javax.xml.rpc.JAXRPCException {");
        pw
                .println("        if (!propertyNames.contains(name))");
        pw
                .println("            throw new javax.xml.rpc.JAXRPCException(\"property not supported: \" + name);");
        pw.println("        return properties.get(name);");
        pw.println("    }");
        pw.println();
        pw
                .println("    public java.util.Iterator _getPropertyNames() {");
        pw
                .println("        return new VectorIterator(propertyNames);");
        pw.println("    }");
        pw.println();
        // VectorIterator walks a Vector by index. next returns the element at _i and then
        // advances; remove steps _i back before deleting. For example, after next has returned
        // element 2, _i is 3; remove sets _i to 2 and deletes element 2, so the former element 3
        // is returned next.
        pw
                .println("    static class VectorIterator implements java.util.Iterator {");
        pw
                .println("        java.util.Vector _v = null;");
        pw
                .println("        int _i = -1;");
        pw.println();
        pw
                .println("        VectorIterator(java.util.Vector v) {");
        pw
                .println("            _v = v;");
        pw
                .println("            _i = 0;");
        pw
                .println("        }");
        pw.println();
        pw
                .println("        public boolean hasNext() {");
        pw
                .println("            return _i < _v.size();");
        pw
                .println("        }");
        pw.println();
        pw
                .println("        public java.lang.Object next() {");
        pw
                .println("            return _v.elementAt(_i++);");
        pw
                .println("        }");
        pw.println();
        pw
                .println("        public void remove() {");
        pw
                .println("            _v.removeElementAt(--_i);;");
        pw
                .println("        }");
        pw.println("    }");
        pw.println();

        if (makeThreaded) {
            // run is synchronized on the stub. It returns silently when no resultField is set,
            // otherwise shows progress text, checks the three fields, invokes the operation and
            // displays the result; any exception's message replaces the text.
            pw.println("    public synchronized void run() {");
            pw.println("        if (resultField == null)");
            pw.println("            return;");
            pw
                    .println("        resultField.setText(\"working...\");");
            pw.println("        try {");
            pw
                    .println("            if (operation == null)");
            pw
                    .println("                throw new java.lang.Exception(\"stub: missing operation\");");
            pw
                    .println("            if (inParams == null)");
            pw
                    .println("                throw new java.lang.Exception(\"stub: missing input parameters\");");
            pw
                    .println("            if (outParams == null)");
            pw
                    .println("                throw new java.lang.Exception(\"stub: missing output parameters\");");
            pw
                    .println("            operation.invoke(inParams, outParams);");
            // Only the first element value of the first output parameter is displayed, turned into
            // text by concatenation with an empty string.
            pw
                    .println("            resultField.setText(\"\" + outParams[0].getElemValues()[0]);");
            pw.println("        }");
            pw.println("        catch (java.lang.Exception e) {");
            pw
                    .println("            resultField.setText(e.getMessage());");
            pw.println("        }");
            pw.println("    }");
            pw.println();
            // A Thread can be started only once, so each threaded call starts a fresh stub built
            // with the no-argument constructor. It copies the field references, so the clone
            // shares the same arrays, Operation and properties table with the original.
            pw
                    .println("    public java.lang.Thread getCloneThread() {");
            pw.println("        " + baseName + "Stub thread = new " + baseName
                    + "Stub();");
            pw
                    .println("        thread.resultField = this.resultField;");
            pw.println("        thread.operation = this.operation;");
            pw.println("        thread.inParams = this.inParams;");
            pw.println("        thread.outParams = this.outParams;");
            pw.println("        thread.properties = this.properties;");
            pw.println("        return thread;");
            pw.println("    }");
            pw.println();
        }
        // Iterates the supported property names, so every operation receives the endpoint,
        // credentials and session settings currently stored in properties.
        pw
                .println("    public void setPropertiesOnOperation(javax.microedition.xml.rpc.Operation operation) throws javax.xml.rpc.JAXRPCException {");
        pw
                .println("        java.util.Iterator iterator = _getPropertyNames();");
        pw
                .println("        while (iterator.hasNext()) {");
        pw.println("        \tjava.lang.String s = (java.lang.String) iterator.next();");
        // Every listed property, including unset ones, is passed as a String; a non-String value
        // stored through _setProperty is passed as its toString() text.
        pw
                .println("\t        operation.setProperty(s, (properties.get(s) == null) ? null : properties.get(s).toString());");
        pw.println("        }");
        pw.println("    }");
    }

    /**
     * Write operation.
     * 
     * @param pw
     *            the p writer
     * @param operation
     *            the operation
     */
    protected void writeOperation(PrintWriter pw, BindingOperation operation) {
        // mappings gathers populateTypeMap calls for every non-predefined input type and return
        // type of this operation.
        StringBuffer mappings = new StringBuffer();

        Parameters params = bindingEntry.getParameters(operation.getOperation());
        String operSOAPAction = Helper.getSoapActionFromOperation(operation);
        // The operation's qualified name, from Utils.getOperationQName, becomes the QName passed
        // to Operation.newInstance in the generated code.
        QName elementQName = Utils.getOperationQName(operation, bindingEntry, symbolTable);

        this.writeComment(pw, operation.getDocumentationElement());

        // body is built once and printed both in the synchronous method and in the threaded
        // variant, so both prepare operation, inParams and outParams the same way.
        StringBuffer body = new StringBuffer();
        body.append("        javax.xml.namespace.QName qName = new javax.xml.namespace.QName(\"" + elementQName.getNamespaceURI() + "\", \"" + elementQName.getLocalPart() + "\");" + Helper.NEWLINE);
        body.append("        operation = javax.microedition.xml.rpc.Operation.newInstance(qName);" + Helper.NEWLINE);
        // Stub properties are applied first, and the SOAPAction property is set after them only
        // when the binding operation has a non-empty action.
        body.append("        setPropertiesOnOperation(operation);" + Helper.NEWLINE);
        if (operSOAPAction != null && operSOAPAction.length() > 0) {
            body.append("        operation.setProperty(\"com.ibm.pvcws.jaxrpc.SOAPAction\", \"" + operSOAPAction + "\");" + Helper.NEWLINE);
        }

        // inParams receives one ValueType per entry in params.list, in that order. sb2 builds the
        // matching Java parameter list, and firstArg places a comma only between entries, so an
        // operation with no parameters gets an empty array and an empty parameter list.
        body.append("        inParams = new javax.microedition.xml.rpc.ValueType[] {" + Helper.NEWLINE);
        StringBuffer sb2 = new StringBuffer();
        boolean firstArg = true;

        for (int i = 0; i < params.list.size(); ++i) {
            Parameter param = (Parameter) params.list.get(i);

            if (firstArg) {
                firstArg = false;
            } else {
                sb2.append(", ");
                body.append(", " + Helper.NEWLINE);
            }

            // Each Java parameter is the parameter name prefixed with an underscore, for example
            // "city" becomes "_city"; getValueTypeConstructor builds the same "_" name, so the two
            // agree.
            sb2.append(Helper.getJsr172StubDataType(((SymTabEntry) param.getType()).getName()) + " _" + param.getName());
            body.append("            " + getValueTypeConstructor(param));
            TypeEntry type = param.getType();

            // Non-predefined types need their class's populateTypeMap. For array types the name is
            // cut at the first '[', so "Item[]" calls Item.populateTypeMap; the key is a QName
            // made from the parameter name alone, with no namespace.
            if (Helper.isPredefinedType(type) == false) {
                String dims = type.getDimensions();

                if ((dims != null) && (dims.length() != 0)) {
                    String typeName = ((SymTabEntry) type).getName().substring(
                            0,
                            ((SymTabEntry) type).getName().indexOf(
                                    '['));

                    mappings.append("        _typeMapping = " + typeName + ".populateTypeMap( new javax.xml.namespace.QName( \"" + param.getName() + "\" ), _typeMapping );");
                } else {
                    mappings.append("        _typeMapping = " + ((SymTabEntry) type).getName() + ".populateTypeMap( new javax.xml.namespace.QName( \"" + param.getName() + "\" ), _typeMapping );");
                }
                mappings.append(Helper.NEWLINE);
            }
        }

        // Closes the inParams array initializer.
        body.append(Helper.NEWLINE + "        };" + Helper.NEWLINE);

        body.append("        outParams = new javax.microedition.xml.rpc.ValueType[] {" + Helper.NEWLINE);

        // An output ValueType is written only when outputs plus in-outs equals 1 and a return
        // parameter exists. For example, outputs 1, inouts 0 and a return give one entry; zero, or
        // two or more, leave outParams as an empty array.
        int nParams = 0;
        nParams = params.outputs + params.inouts;
        if (nParams > 0) {
            if ((nParams == 1) && (params.returnParam != null)) {
                // The output value's QName is the operation name plus "Return", for example
                // "getQuote" gives "getQuoteReturn", and it carries no initial value.
                body.append("            new javax.microedition.xml.rpc.ValueType(new javax.xml.namespace.QName(\"" + operation.getName() + "Return\"), " + Helper.typeToValueType(params.returnParam.getType()) + ", null)" + Helper.NEWLINE);

                TypeEntry type = params.returnParam.getType();

                if (Helper.isPredefinedType(type) == false) {
                    String dims = type.getDimensions();

                    if ((dims != null) && (dims.length() != 0)) {
                        String typeName = ((SymTabEntry) type).getName().substring(
                                0,
                                ((SymTabEntry) type).getName().indexOf(
                                        '['));

                        mappings.append("        _typeMapping = " + typeName + ".populateTypeMap( new javax.xml.namespace.QName( \"" + params.returnParam.getName() + "\" ), _typeMapping );");
                    } else {
                        mappings.append("        _typeMapping = " + ((SymTabEntry) type).getName() + ".populateTypeMap( new javax.xml.namespace.QName( \"" + params.returnParam.getName() + "\" ), _typeMapping );");
                    }
                    mappings.append(Helper.NEWLINE);
                }
            }
        }
        body.append("        };" + Helper.NEWLINE);

        // The type map is set only when some non-predefined type needs one; otherwise the
        // operation keeps its default. It is part of the body, so the threaded variant sets it too.
        if (mappings.length() > 0) {
            // The map is declared after both arrays, and each mapping line reassigns _typeMapping
            // with the map returned by populateTypeMap, chaining the calls in the order the types
            // were met.
            body.append(Helper.NEWLINE + "        java.util.Hashtable _typeMapping = new java.util.Hashtable();" + Helper.NEWLINE);
            body.append(mappings + Helper.NEWLINE);
            body.append("        operation.setTypeMap( _typeMapping );");
        }

        // The stub's return type is whatever Helper.getJsr172StubDataType gives for the return
        // parameter's type name; without a return parameter the method is void.
        if (params.returnParam == null)
            pw.print("    public void ");
        else
            pw.print("    public " + Helper.getJsr172StubDataType(((SymTabEntry) params.returnParam.getType()).getName()) + " ");
        // The Java method name comes from Utils.xmlNameToJava applied to the WSDL operation name,
        // while the threaded variant below uses the raw name.
        pw.print(Utils.xmlNameToJava(operation.getName()));
        pw.println("(" + sb2.toString() + ") throws javax.xml.rpc.JAXRPCException");
        pw.println("    {");

        pw.println(body.toString());
        pw.println("        operation.invoke(inParams, outParams);");
        if (params.returnParam != null) {
            TypeEntry type = params.returnParam.getType();

            // Predefined return types are returned through the expression built by
            // Helper.castToReturnValue. Other types read the first output's element values as an
            // Object[] and rebuild the object from them.
            if (Helper.isPredefinedType(type)) {
                pw.println("        return " + Helper.castToReturnValue(((SymTabEntry) params.returnParam.getType()).getName()) + ";");
            } else {
                pw.println("        " + ((SymTabEntry) type).getName() + " result = null;");
                pw.println("        Object[] objs = (Object[])outParams[0].getElemValues();");

                String dims = type.getDimensions();

                if ((dims != null) && (dims.length() != 0)) {
                    // Array return types are converted by a generated private method; addToList
                    // records each array type once, so one helper is written even if several
                    // operations return that type.
                    addToList(arrayDeserializers, type);
                    pw.println("        result = " + Helper.getDeserializerMethodName(type) + "( objs );");

                } else {
                    // A single complex result is built only when the values are present, from the
                    // Object[] held in the first slot; otherwise the generated method returns
                    // null.
                    pw.println("        if (objs != null) {");
                    pw.println("           result = new " + ((SymTabEntry) type).getName() + "();");
                    pw.println("           result.deserialize( (Object[])objs[0] );");
                    pw.println("        }");
                }

                pw.println("        return result;");
            }
        }
        pw.println("    }");
        pw.println();

        if (makeThreaded) {
            // The threaded variant is named "threaded" plus the operation name with its first
            // letter capitalized, for example "threadedGetQuote". It prepares the same fields,
            // then starts a cloned thread whose run invokes the operation and reports the outcome
            // through resultField, so it returns nothing.
            pw.println("    public void threaded" + Helper.capitalizeFirst(operation.getName()) + "(" + sb2.toString() + ") throws javax.xml.rpc.JAXRPCException {");
            pw.println(body.toString());
            pw.println("        java.lang.Thread thread = this.getCloneThread();");
            pw.println("        thread.start();");
            pw.println("    }");
            pw.println();
        }
    }

    /**
     * Generate array deserializers.
     * 
     * @param pw
     *            the p writer
     */
    protected void generateArrayDeserializers(PrintWriter pw) {
        Iterator it = arrayDeserializers.iterator();

        while (it.hasNext()) {
            TypeEntry arrayEntry = (TypeEntry) it.next();
            // The element class name is the text before the first '[', for example "Item[]" gives
            // "Item", and it is used for the array allocation and the per-element construction.
            String typeName = ((SymTabEntry) arrayEntry).getName().substring(
                    0,
                    ((SymTabEntry) arrayEntry).getName().indexOf(
                            '['));

            pw.println();
            pw.println("   private " + ((SymTabEntry) arrayEntry).getName() + " " + Helper.getDeserializerMethodName(arrayEntry) + "( Object[] objs )");
            pw.println("   {");
            pw.println("      " + ((SymTabEntry) arrayEntry).getName() + " result = null;");
            pw.println("      if (objs != null) {");
            // The generated method returns an array as long as objs; null entries stay null, and
            // every other entry is cast to Object[] and passed to deserialize on a new element.
            pw.println("         result = new " + typeName + "[ objs.length ];");
            pw.println("         for (int i = 0; i < objs.length; i++ ) {");
            pw.println("            if (objs[i] != null) {");
            pw.println("               result[i] = new " + typeName + "();");
            pw.println("               result[i].deserialize( (Object[])objs[ i ] );");
            pw.println("            }");
            pw.println("         }");
            pw.println("      }");
            pw.println("      return result;");
            pw.println("   }");
            pw.println();
        }
    }

    /**
     * Generate array serializers.
     * 
     * @param pw
     *            the p writer
     */
    protected void generateArraySerializers(PrintWriter pw) {
        Iterator it = arraySerializers.iterator();

        while (it.hasNext()) {
            TypeEntry arrayEntry = (TypeEntry) it.next();
            String typeName = arrayEntry.getName().substring(0, arrayEntry.getName().indexOf('['));

            pw.println();
            // Every array helper is an overload named serialize that differs only in its parameter
            // type, so each entry in arraySerializers yields one overload.
            pw.println("   private Object[] serialize( " + typeName + "[] obj ) throws javax.xml.rpc.JAXRPCException");
            pw.println("   {");
            pw.println("        Object[] data = null;");
            pw.println("        if (obj != null) {");
            pw.println("           data = new Object[ obj.length ];");
            pw.println("           for (int i = 0; i < obj.length; i++ ) {");
            pw.println("              if (obj[ i ] != null) {");
            // Each non-null element is replaced by the result of its own serialize call, and null
            // elements remain null in data.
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
     * Gets the value type constructor.
     * 
     * @param param
     *            the param
     * @return the value type constructor
     */
    protected String getValueTypeConstructor(Parameter param) {
        // Builds the source text of a ValueType constructor: a QName from the parameter name, the
        // value type from Helper.typeToValueType, and an expression for the value taken from the
        // matching "_" parameter.
        TypeEntry type = param.getType();
        String typeName = ((SymTabEntry) type).getName();
        StringBuffer sb = new StringBuffer(200);

        sb.append("new javax.microedition.xml.rpc.ValueType( ");
        sb.append("new javax.xml.namespace.QName(\"");
        sb.append(param.getName());
        sb.append("\"), ");
        sb.append(Helper.typeToValueType(type));

        sb.append(", ");
        String arg = "_" + param.getName();
        // Predefined values are wrapped in a one-element Object[] when useArray is true, for
        // example "int" or "int[]"; otherwise, for example "java.lang.String[]", the parameter is
        // passed as it is.
        if (Helper.isPredefinedType(type)) {
            if (useArray(typeName))
                sb.append("new Object[] { " + 
                        Helper.castPrimitiveToObject(arg, typeName) + " }");
            else
                sb.append(arg);
        } else {
            String dims = type.getDimensions();
            // Array parameters of generated classes go through a serialize overload written later,
            // so the type is recorded here. A single object becomes a one-element array holding
            // its serialize result, or null when the argument is null.
            if ((dims != null) && (dims.length() != 0)) {
                addToList(arraySerializers, type);
                sb.append("serialize( " + arg + " )");
            } else {
                sb.append("new Object[] { ((" + arg + " != null) ? " +
                        arg + ".serialize() : null) }");
            }
        }
        sb.append(')');

        return sb.toString();
    }

    /**
     * Use array.
     * 
     * @param typeName
     *            the type name
     * @return true, if successful
     */
    protected boolean useArray(String typeName) {
        // Returns true for any name without '[' and for names starting with int[], short[],
        // long[], boolean[] or byte[]; any other array name, such as "float[]", returns false.
        if (typeName.indexOf("[") == -1) return true;
        if (typeName.startsWith("int[]")) return true;
        if (typeName.startsWith("short[]")) return true;
        if (typeName.startsWith("long[]")) return true;
        if (typeName.startsWith("boolean[]")) return true;
        if (typeName.startsWith("byte[]")) return true;
        return false;
    }

    /**
     * Adds the to list.
     * 
     * @param list
     *            the list
     * @param o
     *            the o
     */
    private void addToList(List list, Object o) {
        // Duplicates are detected by the List's contains, so each type is kept once in the order
        // it was first seen, and helper methods are written in that order.
        if (!list.contains(o))
            list.add(o);
    }
}
