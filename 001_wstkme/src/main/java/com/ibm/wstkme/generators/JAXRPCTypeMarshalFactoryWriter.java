package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.JavaWriter;

public class JAXRPCTypeMarshalFactoryWriter extends JavaClassWriter {

    private Emitter emitter;
    private TypeEntry type;
    private Vector elements;
    private String shortName;
    private String shortNameLower; 
    private String substituteshortName;
    private Vector children;

    protected JAXRPCTypeMarshalFactoryWriter(Emitter emitter, TypeEntry type,
            Vector elements, TypeEntry bType, Vector children,
            JavaWriter factoryWriter) {
        // The second superclass argument becomes the generated class name, e.g. type name
        // a.b.Person gives a.b.PersonMarshalFactory; the third is the file kind handed to
        // JavaClassWriter.
        super(emitter, type.getName() + "MarshalFactory", "marshalfactory");
        this.emitter = emitter;
        this.type = type;
        this.elements = elements;
        // Keeps the text after the last dot, so a.b.Person gives Person; a name with no dot is
        // kept whole because lastIndexOf returns -1 and substring then starts at 0.
        this.shortName = type.getName().substring(
                type.getName().lastIndexOf('.') + 1);
        this.shortNameLower = shortName.toLowerCase();
        QName typeEEntryQName = type.getQName();
        // For a custom-defined type, the class written into the emitted canDescribe, getQType,
        // getParts and getClassForQName bodies is the Helper.customkeyValue string instead of the
        // simple name.
        if (Helper.isCustomDefinedType(typeEEntryQName))
         this.shortName = Helper.customkeyValue(typeEEntryQName);
        // substituteshortName always holds the simple name from the type entry, even for custom
        // types, and names the Marshaller class that getMarshaller instantiates; shortNameLower is
        // recomputed from it, so the emitted QName field name, e.g. personMarshalQType, never
        // depends on the custom key.
        this.substituteshortName = type.getName().substring(type.getName().lastIndexOf('.') + 1);
        this.shortNameLower = substituteshortName.toLowerCase();
    }

    protected void writePackage(PrintWriter pw) throws IOException {
        super.writePackage(pw);
        pw.println("import javax.xml.namespace.QName;");
        pw.println("import com.ibm.pvcws.proxy.wsj2me.ClassDescriberMarshalFactory;");
        pw.println("import com.ibm.pvcws.proxy.wsj2me.DefaultMarshalFactory;");
        pw.println("import com.ibm.pvcws.proxy.wsj2me.Marshal;");
        pw.println("import com.ibm.pvcws.wsdlgleaner.ClassDescriptor;");
        pw.println("import com.ibm.pvcws.wsdlgleaner.PartsDescriptor;");
        // The type's own class is imported only for non-custom types; for a custom type the custom
        // key is written as the class reference exactly as it stands.
        if (!Helper.isCustomDefinedType(type.getQName()))
              pw.println("import " + type.getName() + ";");
        pw.println();
    }

    /**
     * implements ClassDescriberMarshalFactory.
     */
    protected String getImplementsText() {
        return "implements ClassDescriberMarshalFactory ";
    }
    
    protected void writeFileBody(PrintWriter pw) throws IOException {
        pw.println();

        // The emitted QName field is computed from the class name when the generated factory is
        // created; the emitted getMarshaller and getClassForQName compare incoming QNames against
        // it with equals.
        pw.println("\tQName " + shortNameLower + "MarshalQType" + " = DefaultMarshalFactory.defaultGetClassQName(" + shortName + ".class.getName());");
        pw.println();
        pw.println("\t/*");
        pw.println("\t * TODO you may need a QName object for each of the elements in " + shortName + ".  You only need this if the Marshaller is required.");
        pw.println("\t * (see the to do in getClassforQName())");
        pw.println("\t * Let's say the returned element is named \"children\" and was of type \"MyChild\" (check the wsdl).  You would then have:");
        pw.println("\t *");
        pw.println("\t * QName myChildQType = DefaultMarshalFactory.defaultGetClassQName(MyChild.class.getName());");
        pw.println("\t */");
        pw.println();
        pw.println("\t/* TODO be sure to match the service's minOccurs, maxOccurs, and nillable attributes in the ClassDescriptor declarations! */");
        pw.println("\tstatic ClassDescriptor cd = new ClassDescriptor(DefaultMarshalFactory.defaultGetClassQName(" + shortName + ".class.getName()), 1, 1, true );");
        pw.println("\tstatic ClassDescriptor arrayCd = new ClassDescriptor(DefaultMarshalFactory.defaultGetClassQName(" + shortName + ".class.getName()), 1, Integer.MAX_VALUE, true );");
        pw.println();
        pw.println("\t/*");
        pw.println("\t * TODO will need a PartsDescriptor object for each of the elements in " + shortName + ".");
        pw.println("\t * Let's say one of the returned element is named \"children\" and was of type \"MyChild\" (check the wsdl).  You would then have:");
        pw.println("\t *");
        pw.println("\t * static PartsDescriptor parts = new PartsDescriptor(new QName[] { new QName(\"children\") }, new Class[] { MyChild[].class });");
        pw.println("\t */");
        pw.println("\tstatic PartsDescriptor parts = null;");
        pw.println();

        pw.println();
        // Each writer appends one complete method to the class body in this order; they read only
        // the names computed in the constructor and emit references to the fields declared above.
        writeGetMarshaller(pw);
        writeCanDescribe(pw);
        writeGetQType(pw);
        writeGetParts(pw);
        writeGetClassForQName(pw);

    }

    private void writeGetMarshaller(PrintWriter pw) {
        pw.println();
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.MarshalFactory#getMarshaller(javax.xml.namespace.QName)");
        pw.println("\t */");
        pw.println("\tpublic Marshal getMarshaller(QName qType) {");
        pw.println("\t\tif (qType.equals(" + shortNameLower + "MarshalQType)) {");
        // Names the companion class emitted by JAXRPCTypeMarshallerWriter, e.g. PersonMarshaller;
        // any other QName makes the generated method return null.
        pw.println("\t\t\treturn new " + substituteshortName + "Marshaller();");
        pw.println("\t\t}");
        pw.println("\t\treturn null;");
        pw.println("\t}");
        pw.println();
    }

    private void writeCanDescribe(PrintWriter pw) {
        pw.println();
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.wsdlgleaner.CustomClassDescriber#canDescribe(java.lang.Class)");
        pw.println("\t */");
        pw.println("\tpublic boolean canDescribe(Class c) {");
        // The emitted canDescribe reduces an array class to its component type first, so both
        // Person and Person[] are accepted; only one level is unwrapped, so Person[][] yields
        // Person[] and returns false.
        pw.println("\t\tif (c.isArray()) c = c.getComponentType();");
        pw.println("\t\treturn c.equals(" + shortName + ".class);");
        pw.println("\t}");
        pw.println();
    }

    private void writeGetQType(PrintWriter pw) {
        pw.println();
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.wsdlgleaner.CustomClassDescriber#getQType(java.lang.Class)");
        pw.println("\t */");
        pw.println("\tpublic ClassDescriptor getQType(Class c) {");
        pw.println("\t\tboolean isArray = false;");
        pw.println("\t\tif (c.isArray()) {");
        pw.println("\t\t\tc = c.getComponentType();");
        pw.println("\t\t\tisArray = true;");
        pw.println("\t\t}");
        // The emitted getQType unwraps one array level and remembers that it did, returning
        // arrayCd for Person[], cd for Person, and null for any other class.
        pw.println("\t\tif (c.equals(" + shortName + ".class)) {");
        pw.println("\t\t\treturn isArray ? arrayCd : cd;");
        pw.println("\t\t}");
        pw.println("\t\treturn null;");
        pw.println("\t}");
        pw.println();
    }

    private void writeGetParts(PrintWriter pw) {
        pw.println();
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.wsdlgleaner.CustomClassDescriber#getParts(java.lang.Class)");
        pw.println("\t */");
        pw.println("\tpublic PartsDescriptor getParts(Class c) {");
        pw.println("\t\tif (c.isArray()) c = c.getComponentType();");
        // Same one-level array unwrapping as canDescribe, so Person and Person[] both receive the
        // same parts descriptor.
        pw.println("\t\tif (c.equals(" + shortName + ".class)) {");
        pw.println("\t\t\treturn parts;");
        pw.println("\t\t}");
        pw.println("\t\t/* TODO: you may need to add additional clauses here if there is more than one element type inside " + shortName + " */");
        pw.println("\t\treturn null;");
        pw.println("\t}");
        pw.println();
    }

    private void writeGetClassForQName(PrintWriter pw) {
        pw.println();
        pw.println("\t/* (non-Javadoc)");
        pw.println("\t * @see com.ibm.pvcws.proxy.wsj2me.MarshalFactory#getClassForQName(javax.xml.namespace.QName)");
        pw.println("\t */");
        pw.println("\tpublic Class getClassForQName(ClassLoader cl, QName qtype) {");
        // Maps the type's own QName back to its class; any other QName falls through to the
        // emitted null unless the developer adds clauses for the child elements.
        pw.println("\t\tif (qtype.equals(" + shortNameLower + "MarshalQType)) {");
        pw.println("\t\t\treturn " + shortName + ".class;");
        pw.println("\t\t}");
        pw.println("");
        pw.println("\t/*");
        pw.println("\t * TODO: You should add additional if clauses for each element inside " + shortName + ".  (See the todo about the PartsDescriptor above)");
        pw.println("\t * Let's say one of the returned element is named \"children\" and was of type \"MyChild\" (check the wsdl).  You would then have:");
        pw.println("\t *");
        pw.println("\t * if (qtype.equals(myChildMarshalQType)) {");
        pw.println("\t *     return MyChild.class;");
        pw.println("\t * };");
        pw.println("\t */");
        pw.println();
        pw.println("\t\t return null;");
        pw.println("\t}");
    }
    
    /**
     * Maps an XML schema type name to a Java type name using the text after the last colon, e.g.
     * xsd:int with wrap true gives Integer, and with isArray also true gives Integer[]. Primitive
     * names give their wrapper class only when wrap is set, QName stays QName, base64Binary and
     * hexBinary always give byte[] whatever isArray was, and every other name, including one with
     * no colon, falls back to String.
     */
    private String getTypeString(String name,boolean isArray, boolean wrap) {
        String res = "String";
        String base = name.substring(name.lastIndexOf(":")+1);
        if (base.equals("int")) {
            res = wrap ? "Integer" : base; 
        } else if (base.equals("long")) {
            res = wrap ? "Long" : base;
        } else if (base.equals("short")) {
            res = wrap ? "Short" : base;
        } else if (base.equals("float")) {
            res = wrap ? "Float" : base;
        } else if (base.equals("double")) {
            res = wrap ? "Double" : base;
        } else if (base.equals("boolean")) {
            res = wrap ? "Boolean" : base;
        } else if (base.equals("byte")) {
            res = wrap ? "Byte" : base;
        } else if (base.equals("QName")) {
            res = "QName";
        } else if (base.equals("base64Binary")) {
            res = "byte";
            isArray = true;
        } else if (base.equals("hexBinary")) {
            res = "byte";
            isArray = true;
        }
        return isArray ? res + "[]" : res;
    }

}
