#!/usr/bin/env python3
"""Dev-time helper: points R8-renamed library aliases at the real classes/members (see MAPPINGS.md beside it).
usage: aliases.py [--classes-only] FILE...
Table ALIAS: alias fqn -> (real fqn, static-member map, instance-member map)
 member maps: 'x(' -> 'realName(' (method), 'x' -> 'expr' (field read), 't(false)' style exact calls.
 static values may be full replacement expressions when they start with '='."""
import re, sys, os
K='kotlin.'
UNIT=(K+'Unit',{'a':'INSTANCE'},{})
LAMBDA=(K+'jvm.internal.Lambda',{},{})
F=lambda n,m: (K+'jvm.functions.Function%d'%n,{},({m+'(':'invoke('} if m else {}))
COMPOSER_MEMBERS={'U(':'startReplaceGroup(','t(false)':'endReplaceGroup()','t(true)':'endNode()',
 'O':'getInserting()','P(':'skipToGroupEnd(','P':'getCompoundKeyHash()','B(':'getSkipping(',
 'p(':'getCurrentCompositionLocalMap(','X(':'startReusableNode(','o(':'createNode(','j0(':'useNode(',
 'g(':'changed(','m(':'consume(','V(':'startRestartGroup(','g0(':'updateRememberedValue(','v(':'endRestartGroup(',
 'a':'getApplier()','K(':'rememberedValue(','h(':'changed(','e(':'changed(','f(':'changed(','i(':'changedInstance('}
COMPOSER_MEMBERS.update({'inserting':'getInserting()','compoundKeyHash':'getCompoundKeyHash()','applier':'getApplier()','end(false)':'endReplaceGroup()','end(true)':'endNode()','skipping':'getSkipping()'})
C='androidx.compose.runtime.'
COMPOSER=(C+'Composer',{},COMPOSER_MEMBERS)
ALIAS={}
for a in 'sm.Unit sm.s_2 base.Unit core.Unit lang.Unit stdlib.Unit app.lang.Unit g9.Unit units.Unit common.Unit app.base.Unit app.unit.Unit'.split(): ALIAS[a]=UNIT
for a in 'gn.m_2 gn.Lambda lambdas.Lambda lambda.Lambda jvm.Lambda app.base.Lambda app.lambda.Lambda closures.Lambda p9.Lambda'.split(): ALIAS[a]=LAMBDA
for a,n,m in [('fn.a_2',0,'a'),('fn.k_2',1,None),('fn.n_2',2,'j'),('fn.o_2',3,'f'),('fn.p_2',4,'y')]: ALIAS[a]=F(n,m)
for p in 'fn functions app.functions app.function lambdas o9 app.flow app.dispatch app.task2'.split():
    for n,m in [(0,'a'),(1,None),(2,'j'),(3,'f'),(4,'y')]: ALIAS['%s.Function%d'%(p,n)]=F(n,m)
for a in 'z1.m_2 z1.Composer runtime.Composer compose.Composer app.compose.Composer app.runtime.Composer app.ui.runtime.Composer compose.runtime.Composer composition.Composer z1.q_2 z1.ComposerImpl runtime.ComposerImpl compose.ComposerImpl app.runtime.ComposerImpl compose.runtime.ComposerImpl app.ui.runtime.ComposerImpl'.split(): ALIAS[a]=COMPOSER
for a in 'z1.MutableState runtime.MutableState app.runtime.MutableState state.MutableState z1.e1_2'.split(): ALIAS[a]=(C+'MutableState',{},{})
ALIAS['z1.i3_2']=(C+'State',{},{}); ALIAS['z1.State']=(C+'State',{},{})
for a in 'z1.p1_2 z1.CompositionLocalMap runtime.CompositionLocalMap app.runtime.CompositionLocalMap'.split(): ALIAS[a]=(C+'CompositionLocalMap',{},{})
for a in 'z1.d_2 z1.Applier runtime.Applier'.split(): ALIAS[a]=(C+'Applier',{},{})
for a in 'runtime.ComposerKt compose.RecomposeScopeImplKt runtime.ChangedFlags z1.ComposerKt compose.ComposerKt'.split(): ALIAS[a]=(C+'RecomposeScopeImplKt',{},{})
ALIAS['z1.r_2']=(None,{'n(':'='+C+'RecomposeScopeImplKt.updateChangedFlags','updateChangedFlags(':'='+C+'RecomposeScopeImplKt.updateChangedFlags','h(':'='+C+'ComposerKt.composeImmediateRuntimeError'},{})
ALIAS['z1.l_2']=(None,{'X':'='+C+'Composer.Companion.getEmpty()'},{})
ALIAS['z1.ComposerCompanion']=(None,{'Empty':'='+C+'Composer.Companion.getEmpty()'},{})
ALIAS['z1.l3_2']=(None,{'a':'='+C+'SnapshotStateKt.structuralEqualityPolicy()'},{})
ALIAS['zb.va_2']=(None,{'k(':'='+C+'ComposablesKt.invalidApplier'},{})
U='androidx.compose.ui.'
for a in 'l2.o_2 l2.Modifier ui.Modifier app.ui.modifier.Modifier modifiers.Modifier modifier.Modifier'.split(): ALIAS[a]=(U+'Modifier',{},{})
ALIAS['l2.l_2']=(None,{'b':'='+U+'Modifier.Companion'},{})
for a in 'l2.ModifierCompanion ui.ModifierCompanion modifiers.ModifierCompanion'.split(): ALIAS[a]=(None,{'INSTANCE':'='+U+'Modifier.Companion'},{})
for a in 'l2.Alignment ui.Alignment app.ui.Alignment modifiers.Alignment app.ui.modifier.Alignment'.split(): ALIAS[a]=(U+'Alignment',{},{})
for a in 'e3.k0_2 e3.MeasurePolicy measure.MeasurePolicy app.measure.MeasurePolicy'.split(): ALIAS[a]=(U+'layout.MeasurePolicy',{},{})
ALIAS['e3.MeasureScope']=(U+'layout.MeasureScope',{},{}); ALIAS['e3.MeasureResult']=(U+'layout.MeasureResult',{},{})
ALIAS['g3.k_2']=(None,{'b':'='+U+'node.ComposeUiNode.Companion.getConstructor()','e':'='+U+'node.ComposeUiNode.Companion.getSetMeasurePolicy()','d':'='+U+'node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()','f':'='+U+'node.ComposeUiNode.Companion.getSetCompositeKeyHash()','c':'='+U+'node.ComposeUiNode.Companion.getSetModifier()'},{})
ALIAS['g3.l_2']=(None,{'P':'='+U+'node.ComposeUiNode.Companion'},{})
ALIAS['g3.j_2']=F(0,None); ALIAS['g3.i_2']=F(2,None)
ALIAS['androidx.compose.ui.layout.a_2']=(None,{'i(':'='+U+'layout.LayoutKt.materializerOf'},{})
LD=('androidx.lifecycle.MutableLiveData',{},{'k(':'setValue(','l(':'postValue(','d(':'getValue('})
ALIAS['androidx.lifecycle.c0_2']=LD
ALIAS['androidx.lifecycle.i_2']=('androidx.lifecycle.LifecycleOwner',{},{})
SINGLE=('io.reactivex.rxjava3.core.Single',{},{'f(':'observeOn(','h(':'subscribe('})
for a in 'wh.y_2 wh.Single rx.Single reactive.Single'.split(): ALIAS[a]=SINGLE
for a in 'vh.c_2 vh.AndroidSchedulers schedulers.AndroidSchedulers'.split(): ALIAS[a]=('io.reactivex.rxjava3.android.schedulers.AndroidSchedulers',{'a(':'mainThread('},{})
for a in 'sm.Pair g9.Pair core.Pair base.Pair lang.Pair stdlib.Pair common.Pair'.split(): ALIAS[a]=(K+'Pair',{},{})
ALIAS['sm.h_2']=(K+'Pair',{},{'X':'getFirst()','Y':'getSecond()'})
ALIAS['g9.Triple']=(K+'Triple',{},{})
for a in 'wm.Continuation coroutines.Continuation wm.e_2'.split(): ALIAS[a]=(K+'coroutines.Continuation',{},{})
for a in 'gn.ObjectRef refs.ObjectRef gn.y_2'.split(): ALIAS[a]=(K+'jvm.internal.Ref.ObjectRef',{},{'X':'element'})
ALIAS['v8.NavHostController']=('androidx.navigation.NavHostController',{},{})
ALIAS['v8.NavController']=('androidx.navigation.NavController',{},{})
ALIAS['v8.NavDestination']=('androidx.navigation.NavDestination',{},{})
ALIAS['r2.Color']=(U+'graphics.Color',{},{}); ALIAS['r2.Brush']=(U+'graphics.Brush',{},{})
for a in 't3.FontWeight app.font.FontWeight'.split(): ALIAS[a]=(U+'text.font.FontWeight',{},{})
for a in 'fn.ClickAction functions.ClickAction app.functions.ClickAction'.split(): ALIAS[a]=(K+'jvm.functions.Function0',{},{})
for a in 'a4.b_2 a4.Density units.ScreenDensity'.split(): ALIAS[a]=(U+'unit.Density',{},{})
ALIAS['h3.l1_2']=(None,{'e':'='+U+'platform.CompositionLocalsKt.getLocalDensity()'},{})
ALIAS['gc.Retrofit']=('retrofit2.Retrofit',{},{})
ALIAS['kc.GET']=('retrofit2.http.GET',{},{})
ALIAS['o9.ImageLoader']=('coil.ImageLoader',{},{})
ALIAS['j8.NavUtils']=('androidx.core.app.NavUtils',{},{})

ALIAS[C+'Composer']=(None,{},COMPOSER_MEMBERS)
ALIAS['androidx.lifecycle.MutableLiveData']=(None,{},LD[2])
ALIAS['io.reactivex.rxjava3.core.Single']=(None,{},SINGLE[2])
ALIAS['kotlin.Pair']=(None,{},{'X':'getFirst()','Y':'getSecond()'})
IDENT=r'[A-Za-z_$][\w$]*'
def typepat(alias, simple_imported):
    pk=alias.split('.'); q=r'\.\s*'.join(map(re.escape,pk))
    alts=[r'(?<![\w.$])'+q+r'(?![\w$])']
    if simple_imported: alts.append(r'(?<![\w.$])'+re.escape(pk[-1])+r'(?![\w$])')
    return '(?:'+'|'.join(alts)+')'

def rewrite(path, classes_only=False):
    s=open(path,encoding='utf-8').read(); orig=s; kt=path.endswith('.kt')
    pkgm=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=pkgm.group(1) if pkgm else ''
    imports={m.group(2):m.group(1) for m in re.finditer(r'^import\s+(([\w.]+)\.\w+|[\w.]+)\s*;?\s*$',s,re.M)}
    imports={}
    for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+\w+)?\s*;?[ \t]*$',s,re.M):
        fq=m.group(1); imports.setdefault(fq.rsplit('.',1)[-1],[]).append(fq)
    own=set(re.findall(r'\b(?:class|interface|enum|object)\s+(\w+)',s))
    used=[]
    for alias,(real,stat,inst) in ALIAS.items():
        simple=alias.rsplit('.',1)[-1]
        imported=alias in imports.get(simple,[])
        if alias.split('.')[0]==pkg.split('.')[0] and alias.rsplit('.',1)[0]==pkg and simple not in own:
            imported=True  # same package reference
        tp=typepat(alias, imported)
        if not re.search(tp,s): continue
        if classes_only and not (real and not stat and not inst):
            continue  # classes-only mode: pure class aliases only
        # member renames (not in classes-only mode)
        if not classes_only:
            for mem,rep in stat.items():
                name=mem.rstrip('(')
                pat=tp+r'\s*\.\s*'+re.escape(name)+(r'\s*\(' if mem.endswith('(') else r'(?![\w$(])')
                if rep.startswith('='):
                    r=rep[1:]+('(' if mem.endswith('(') else '')
                    s=re.sub(pat,lambda m,r=r:r,s)
                else:
                    pat2='('+tp+r')\s*\.\s*'+re.escape(name)+(r'\s*\(' if mem.endswith('(') else r'(?![\w$(])')
                    r=rep.rstrip('(')+('(' if mem.endswith('(') else '')
                    s=re.sub(pat2,lambda m,r=r:m.group(1)+'.'+r,s)
            if inst:
                vars_=set()
                if kt:
                    vars_|=set(re.findall(r'(?:val|var)\s+('+IDENT+r')\s*:\s*'+tp,s))
                    vars_|=set(re.findall(r'(?:val|var)\s+('+IDENT+r')\s*=\s*[^\n]*?\bas\??\s*'+tp+r'\s*$',s,re.M))
                    vars_|=set(re.findall(r'[(,]\s*('+IDENT+r')\s*:\s*'+tp,s))
                else:
                    vars_|=set(re.findall(tp+r'(?:<[^<>]*>)?\s+('+IDENT+r')\s*[=;,)]',s))
                targets=[r'(?<![\w$])'+re.escape(v) for v in vars_ if v not in ('this',)]
                targets.append(r'\(\s*\(\s*'+tp+r'\s*\)\s*'+IDENT+r'\s*\)')
                if kt: targets.append(r'\(\s*'+IDENT+r'\s+as\??\s+'+tp+r'\s*\)')
                for t in targets:
                    for mem,rep in sorted(inst.items(),key=lambda x:-len(x[0])):
                        if '(' in mem and not mem.endswith('('):   # exact call like t(false)
                            pat='('+t+r')\s*\.\s*'+re.escape(mem)
                            s=re.sub(pat,lambda m:m.group(1)+'.'+rep,s)
                        elif mem.endswith('('):
                            pat='('+t+r')\s*\.\s*'+re.escape(mem[:-1])+r'\s*\('
                            s=re.sub(pat,lambda m:m.group(1)+'.'+rep,s)
                        else:
                            pat='('+t+r')\s*\.\s*'+re.escape(mem)+r'(?![\w$(])'
                            s=re.sub(pat,lambda m:m.group(1)+'.'+rep,s)
        if not real:
            if not re.search(r'(?<![\w.$])'+re.escape(simple)+r'(?![\w$])', '\n'.join(l for l in s.split('\n') if not l.startswith('import '))) and not re.search(r'(?<![\w$])'+re.escape(alias)+r'(?![\w$])','\n'.join(l for l in s.split('\n') if not l.startswith('import '))):
                s=re.sub(r'^import\s+'+re.escape(alias)+r'\s*;?[ \t]*\n','',s,flags=re.M)
            continue
        # class rename
        rsimple=real.rsplit('.',1)[-1]
        if real.endswith('Ref.ObjectRef'): rsimple='Ref.ObjectRef'; rimp=K+'jvm.internal.Ref'
        else: rimp=real
        isimple=rimp.rsplit('.',1)[-1]
        conflict=(isimple in own) or any(fq!=rimp and fq not in ALIAS for fq in imports.get(isimple,[])) \
            or any(fq!=rimp and fq in ALIAS and (ALIAS[fq][0] or '')!=real for fq in imports.get(isimple,[]))
        # same package class with that simple name
        if os.path.exists(os.path.join(os.path.dirname(path),isimple+'.java')) or os.path.exists(os.path.join(os.path.dirname(path),isimple+'.kt')): conflict=True
        repl=real if conflict else rsimple
        # rewrite import line
        ipat=r'^import\s+'+re.escape(alias)+r'\s*(;?)[ \t]*$'
        if conflict: s=re.sub(ipat+r'\n?','',s,flags=re.M)
        else:
            s=re.sub(ipat,lambda m:'import '+rimp+m.group(1),s,flags=re.M)
        body_tp=typepat(alias, imported)
        # don't touch import lines
        lines=s.split('\n')
        for i,l in enumerate(lines):
            if l.startswith('import ') or l.startswith('package ') or l.lstrip().startswith(('//','*','/*')): continue
            lines[i]=re.sub(body_tp,repl,l)
        s='\n'.join(lines)
        if not conflict and imported is False and ('import '+rimp) not in s and re.search(r'(?<![\w.$])'+re.escape(rsimple.split('.')[0])+r'(?![\w$])',s):
            # qualified reference became simple: add import after package
            s=re.sub(r'^(package\s+[\w.]+\s*;?[ \t]*\n)',lambda m:m.group(1)+'\nimport '+rimp+(';' if not kt else '')+'\n',s,count=1,flags=re.M)
        used.append(alias)
    # dedupe identical import lines
    out=[];seen=set()
    for l in s.split('\n'):
        k=l.strip()
        if k.startswith('import '):
            if k.rstrip(';') in seen: continue
            seen.add(k.rstrip(';'))
        out.append(l)
    s='\n'.join(out)
    if not classes_only:
        # lambda override renames: classes implementing FunctionN get invoke
        for n,m in [(0,'a'),(2,'j'),(3,'f'),(4,'y')]:
            if re.search(r'\bimplements\b[^{]*\b(?:kotlin\.jvm\.functions\.)?Function%d\b'%n,s) or (kt and re.search(r':[^{]*\bFunction%d\b'%n,s)):
                params=r'\s*' if n==0 else r'[^()]*'+(r',[^()]*'*(n-1))
                if kt: s=re.sub(r'(override\s+fun\s+)'+m+r'(\s*\('+params+r'\))',r'\1invoke\2',s)
                else: s=re.sub(r'(public\s+(?:final\s+)?Object\s+)'+m+r'(\s*\('+(r'\s*' if n==0 else r'[^(),]+'+(r',[^(),]+'*(n-1)))+r'\))',r'\1invoke\2',s)
    if s!=orig:
        open(path,'w',encoding='utf-8').write(s); return used
    return None
if __name__=='__main__':
    co='--classes-only' in sys.argv
    n=0
    for p in [a for a in sys.argv[1:] if not a.startswith('--')]:
        r=rewrite(p,co)
        if r is not None: n+=1
    print('changed',n)
