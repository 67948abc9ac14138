/*
 * Parses a GraphQL request text into operations and named fragments, then shapes backend values by
 * a field's selections. Fragments are spread through collect, which matches type conditions
 * against each object's __typename and the fixed INTERFACES table.
 */
package com.netflix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The GraphQL reader of {@link BackendServer}: parses an executable document (operations, fields
 * with aliases and arguments, inline fragments, fragment spreads) and shapes a resolved value by a
 * selection set. A malformed document throws IllegalArgumentException.
 */
final class GraphQlDocument {
    /** The interfaces of the object types that documents spread fragments on interfaces for. */
    static final Map<String, List<String>> INTERFACES = Map.ofEntries(
            Map.entry("PinotDefaultGamesSdkHomePage", List.of("PinotPage")),
            Map.entry("PinotSingleItemSection", List.of("PinotSection")),
            Map.entry("PinotCarouselSection", List.of("PinotSection")),
            Map.entry("PinotAppIconEntityTreatment", List.of("PinotUIEntity")),
            Map.entry("PinotPlayGameBillboardEntityTreatment", List.of("PinotUIEntity")),
            Map.entry("PinotGameEntity", List.of("PinotEntity")),
            Map.entry("PinotNavigateToDisplayPageAction", List.of("PinotAction")),
            Map.entry("PinotNavigateToAppStoreAction", List.of("PinotAction")),
            Map.entry("PinotStartGameAction", List.of("PinotAction")),
            Map.entry("PinotResumeGameAction", List.of("PinotAction")),
            Map.entry("PinotNavigateToFriendsAction", List.of("PinotAction")),
            Map.entry("PinotNavigateToAchievementsAction", List.of("PinotAction")));

    private final String text;
    private int pos;
    private final List<Operation> operations = new ArrayList<>();
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    private GraphQlDocument(String text) {
        this.text = text;
    }

    static GraphQlDocument parse(String text) {
        GraphQlDocument document = new GraphQlDocument(text);
        document.parseDocument();
        return document;
    }

    Operation operation(String name) {
        for (Operation operation : operations) {
            // With a null name this returns the first operation even when the document holds
            // several, where the GraphQL specification requires an error.
            if (name == null || name.equals(operation.name)) {
                return operation;
            }
        }
        throw new IllegalArgumentException("Unknown operation named \"" + name + "\".");
    }

    final class Operation {
        final String type;
        final String name;
        final List<Object> selections;

        Operation(String type, String name, List<Object> selections) {
            this.type = type;
            this.name = name;
            this.selections = selections;
        }

        /** The root fields, with the fragments on the root type spread out. */
        List<Field> fields() {
            List<Field> fields = new ArrayList<>();
            collect(selections, null, fields);
            return fields;
        }
    }

    final class Field {
        final String alias;
        final String name;
        final Map<String, Object> arguments;
        final List<Object> selections;

        Field(String alias, String name, Map<String, Object> arguments, List<Object> selections) {
            this.alias = alias;
            this.name = name;
            this.arguments = arguments;
            this.selections = selections;
        }

        String responseName() {
            return alias != null ? alias : name;
        }

        Map<String, Object> arguments(Map<String, Object> variables) {
            Map<String, Object> values = new LinkedHashMap<>();
            for (Map.Entry<String, Object> argument : arguments.entrySet()) {
                values.put(argument.getKey(), substitute(argument.getValue(), variables));
            }
            return values;
        }

        /**
         * The value as the client asked for it: only the selected fields, by response name. A field
         * whose value depends on its arguments holds a function of them, applied here.
         */
        @SuppressWarnings("unchecked")
        Object project(Object value, Map<String, Object> variables) {
            if (value == null || selections == null) {
                return value;
            }
            if (value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<Object>) value) {
                    list.add(project(item, variables));
                }
                return list;
            }
            Map<String, Object> object = (Map<String, Object>) value;
            List<Field> fields = new ArrayList<>();
            collect(selections, (String) object.get("__typename"), fields);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Field field : fields) {
                Object fieldValue = object.get(field.name);
                if (fieldValue instanceof Function) {
                    fieldValue = ((Function<Map<String, Object>, Object>) fieldValue).apply(field.arguments(variables));
                }
                // A repeated response name replaces the earlier entry instead of merging
                // selections as the GraphQL specification does.
                out.put(field.responseName(), field.project(fieldValue, variables));
            }
            return out;
        }
    }

    private static final class Variable {
        final String name;

        Variable(String name) {
            this.name = name;
        }
    }

    private static final class Spread {
        final String typeCondition;
        final String fragment;
        final List<Object> selections;

        Spread(String typeCondition, String fragment, List<Object> selections) {
            this.typeCondition = typeCondition;
            this.fragment = fragment;
            this.selections = selections;
        }
    }

    private static final class Fragment {
        final String typeCondition;
        final List<Object> selections;

        Fragment(String typeCondition, List<Object> selections) {
            this.typeCondition = typeCondition;
            this.selections = selections;
        }
    }

    /** Fields that apply to an object of this type (null: the root, where every condition holds). */
    private void collect(List<Object> selections, String typename, List<Field> out) {
        for (Object selection : selections) {
            if (selection instanceof Field) {
                out.add((Field) selection);
                continue;
            }
            Spread spread = (Spread) selection;
            String condition = spread.typeCondition;
            List<Object> inner = spread.selections;
            if (spread.fragment != null) {
                Fragment fragment = fragments.get(spread.fragment);
                if (fragment == null) {
                    throw new IllegalArgumentException("Unknown fragment \"" + spread.fragment + "\".");
                }
                condition = fragment.typeCondition;
                inner = fragment.selections;
            }
            if (condition == null || typename == null || condition.equals(typename)
                    || INTERFACES.getOrDefault(typename, List.of()).contains(condition)) {
                collect(inner, typename, out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object substitute(Object value, Map<String, Object> variables) {
        if (value instanceof Variable) {
            return variables.get(((Variable) value).name);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(substitute(item, variables));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), substitute(entry.getValue(), variables));
            }
            return map;
        }
        return value;
    }

    // ---- parsing ----

    private void parseDocument() {
        skip();
        while (pos < text.length()) {
            if (peek('{')) {
                operations.add(new Operation("query", null, selectionSet()));
                continue;
            }
            String keyword = name();
            if (keyword.equals("fragment")) {
                String fragment = name();
                expectName("on");
                String type = name();
                fragments.put(fragment, new Fragment(type, selectionSet()));
            } else if (keyword.equals("query") || keyword.equals("mutation")) {
                String name = peek('(') || peek('{') ? null : name();
                // Variable definitions are skipped unread, so no defaults or type coercion apply
                // and an unsupplied variable becomes null, unlike the GraphQL specification.
                if (peek('(')) {
                    skipBalanced('(', ')');
                }
                operations.add(new Operation(keyword, name, selectionSet()));
            } else {
                // A subscription operation throws here, though the GraphQL specification allows
                // it.
                throw new IllegalArgumentException("Syntax Error: Unexpected Name \"" + keyword + "\".");
            }
        }
        if (operations.isEmpty()) {
            throw new IllegalArgumentException("Syntax Error: the document holds no operation.");
        }
    }

    private List<Object> selectionSet() {
        expect('{');
        List<Object> selections = new ArrayList<>();
        while (!peek('}')) {
            if (text.startsWith("...", pos)) {
                pos += 3;
                skip();
                String word = name();
                if (word.equals("on")) {
                    selections.add(new Spread(name(), null, selectionSet()));
                } else {
                    selections.add(new Spread(null, word, null));
                }
                continue;
            }
            String alias = null;
            String name = name();
            if (peek(':')) {
                expect(':');
                alias = name;
                name = name();
            }
            Map<String, Object> arguments = new LinkedHashMap<>();
            if (peek('(')) {
                expect('(');
                while (!peek(')')) {
                    String argument = name();
                    expect(':');
                    arguments.put(argument, value());
                }
                expect(')');
            }
            selections.add(new Field(alias, name, arguments, peek('{') ? selectionSet() : null));
        }
        expect('}');
        return selections;
    }

    private Object value() {
        if (peek('$')) {
            expect('$');
            return new Variable(name());
        }
        if (peek('"')) {
            StringBuilder string = new StringBuilder();
            pos++;
            while (pos < text.length() && text.charAt(pos) != '"') {
                char c = text.charAt(pos++);
                if (c == '\\' && pos < text.length()) {
                    char escaped = text.charAt(pos++);
                    // Only n and t escapes are decoded; others such as u keep the escaped
                    // character literally, and block strings are not read, unlike the GraphQL
                    // specification.
                    string.append(escaped == 'n' ? '\n' : escaped == 't' ? '\t' : escaped);
                } else {
                    string.append(c);
                }
            }
            expect('"');
            return string.toString();
        }
        if (peek('[')) {
            expect('[');
            List<Object> list = new ArrayList<>();
            while (!peek(']')) {
                list.add(value());
            }
            expect(']');
            return list;
        }
        if (peek('{')) {
            expect('{');
            Map<String, Object> object = new LinkedHashMap<>();
            while (!peek('}')) {
                String field = name();
                expect(':');
                object.put(field, value());
            }
            expect('}');
            return object;
        }
        String word = name();
        switch (word) {
            case "true": return true;
            case "false": return false;
            case "null": return null;
            default:
                try {
                    // An exponent form such as 1e5 is returned as a string, not a number as
                    // GraphQL floats are.
                    return word.contains(".") ? Double.valueOf(word) : (Object) Long.valueOf(word);
                } catch (NumberFormatException e) {
                    return word; // an enum value
                }
        }
    }

    private String name() {
        int start = pos;
        // Names may also hold - and . or start with a digit, which the GraphQL grammar forbids; a
        // directive's @ is not read and throws here.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.".indexOf(text.charAt(pos)) >= 0)) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("Syntax Error: Expected Name at " + pos + ".");
        }
        String name = text.substring(start, pos);
        skip();
        return name;
    }

    private void expectName(String expected) {
        if (!name().equals(expected)) {
            throw new IllegalArgumentException("Syntax Error: Expected \"" + expected + "\".");
        }
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw new IllegalArgumentException("Syntax Error: Expected \"" + c + "\" at " + pos + ".");
        }
        pos++;
        skip();
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            if (pos >= text.length()) {
                throw new IllegalArgumentException("Syntax Error: Expected \"" + close + "\".");
            }
            char c = text.charAt(pos++);
            depth += c == open ? 1 : c == close ? -1 : 0;
        } while (depth > 0);
        skip();
    }

    /** Whitespace, commas and comments are insignificant. */
    private void skip() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '#') {
                while (pos < text.length() && text.charAt(pos) != '\n') {
                    pos++;
                }
            } else if (Character.isWhitespace(c) || c == ',') {
                pos++;
            } else {
                return;
            }
        }
    }
}
